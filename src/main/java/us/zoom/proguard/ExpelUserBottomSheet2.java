/*
 * Shows a bottom sheet for removing a meeting participant, built from either a user ID or a chat
 * attendee item, and keeps it current while it is visible. Both entry points wrap the target's
 * display name, ID and a type code in ExpelUserParams. They pass these to showSheet, which creates
 * and shows the sheet only when ZMBaseBottomSheetFragment.shouldShow allows it. Between onResume
 * and onPause the sheet listens for user-status commands and calls refreshState when some of them
 * arrive.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.ConfChatAttendeeItem;

import java.util.HashSet;

public class ExpelUserBottomSheet2 extends ExpelUserBottomSheetFragment {
    private static final String TAG = "ExpelUserBottomSheet";
    /**
     * Filled by the static initializer with USER_STATUS_CHANGED only, and shared by every instance
     * for both registering and removing the listener.
     */
    private static final HashSet<ZmConfUICmdType> userStatusCmdTypes = new HashSet<>();
    /**
     * Created on the first resume and reused after that; onPause removes it from the dispatcher
     * only when one exists.
     */
    private ExpelUserStatusListener statusListener;

    /**
     * Returns without showing when the current scene has no user with this ID; this path passes an
     * empty jid and type code 1.
     */
    public static void showForUserId(FragmentManager fragmentManager, long userId) {
        CmmUser userById = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userId);
        if (userById == null) {
            return;
        }
        showSheet(fragmentManager, new ExpelUserBottomSheetFragment.ExpelUserParams(userById.getScreenName(), "", userId, 1));
    }

    /**
     * A null attendee is ignored; this path passes the attendee's name, jid and nodeID with type
     * code 2.
     */
    public static void showForAttendee(FragmentManager fragmentManager, ConfChatAttendeeItem confChatAttendeeItem) {
        if (confChatAttendeeItem == null) {
            return;
        }
        showSheet(fragmentManager, new ExpelUserBottomSheetFragment.ExpelUserParams(confChatAttendeeItem.name, confChatAttendeeItem.jid, confChatAttendeeItem.nodeID, 2));
    }

    private static void showSheet(FragmentManager fragmentManager, ExpelUserBottomSheetFragment.ExpelUserParams expelUserParams) {
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, expelUserParams)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bottom_sheet_fragment_parameters", expelUserParams);
            ExpelUserBottomSheet2 sheet = new ExpelUserBottomSheet2();
            sheet.setArguments(bundle);
            // showNow commits synchronously, so the sheet is attached by the time this call
            // returns.
            sheet.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public void onPause() {
        ExpelUserStatusListener expelUserStatusListener = this.statusListener;
        if (expelUserStatusListener != null) {
            // Unregistering before super.onPause stops status commands from reaching the sheet
            // while it is paused.
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, expelUserStatusListener, userStatusCmdTypes);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ExpelUserStatusListener expelUserStatusListener = this.statusListener;
        if (expelUserStatusListener == null) {
            this.statusListener = new ExpelUserStatusListener(this);
        } else {
            // A listener kept from an earlier resume is pointed back at this instance before it is
            // registered again.
            expelUserStatusListener.setTarget(this);
        }
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, this.statusListener, userStatusCmdTypes);
    }

    private static class ExpelUserStatusListener extends UICallback<ExpelUserBottomSheet2> {
        public ExpelUserStatusListener(ExpelUserBottomSheet2 sheet) {
            super(sheet);
        }

        @Override
        public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
            // Only command codes 1, 50 and 51 refresh the sheet; other codes, and a missing sheet,
            // return false.
            if (cmd == 1 || cmd == 50 || cmd == 51) {
                ExpelUserBottomSheet2 sheet = this.mRef == null ? null : this.mRef.get();
                if (sheet == null) {
                    return false;
                }
                sheet.refreshState();
                return true;
            }
            return false;
        }
    }

    static {
        userStatusCmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);
    }
}
