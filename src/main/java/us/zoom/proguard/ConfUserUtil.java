package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

public final class ConfUserUtil {

    // Returns the local user of the conference instance of the given type.
    public static CmmUser getUserAt(int confInstType) {
        IConfInst curConfInst = ConfInstMgr.getInstance().getConfInst(confInstType);
        return curConfInst.getMyself();
    }

    public static CmmUser getMyself(int confInstType) {
        return getUserAt(confInstType);
    }
}
