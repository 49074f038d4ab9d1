package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUserList;

/**
 * this is util class for UserList
 *
 */
public final class UserListHelper {

    /**
     * Goes through the default conference instance of ConfInstMgr.
     */
    public static CmmUserList getUserList() {
        return ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserList();
    }
}
