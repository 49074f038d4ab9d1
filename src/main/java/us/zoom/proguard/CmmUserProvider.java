package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;

// A proxy api to get CMMUser.
public final class CmmUserProvider {
    // get myself
    public static CmmUser getMyself2() {
        // Goes through the multi-helper's scene user setting, so the result depends on the current
        // scene.
        return ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getMyself();
    }
}
