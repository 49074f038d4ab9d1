package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;

/**
 * Assumes the conference data instance and its user list are available; nothing here checks for
 * null.
 */
public final class CurrentUserHelper {
   public static CmmUser getCurrentUser() {
      return ConfDataHelper.getInstance().getUserList().getMyself();
   }
}
