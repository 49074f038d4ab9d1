/*
 * Returns the current user's own entry from the conference data helper's shared user list.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;

public final class CurrentUserHelper {
   public static CmmUser getCurrentUser() {
      return ConfDataHelper.getInstance().getUserList().getMyself();
   }
}
