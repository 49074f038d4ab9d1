/*
 * Handles the result of an invite flow returned to an in-meeting activity. onActivityResult claims
 * only a successful result for one request code, reads the invitation count from the intent and
 * shows a plural-aware "invitations sent" tip. When accessibility is active the tip is posted one
 * second later on a Handler owned by this instance, and onActivityDestroy clears that Handler so
 * no tip runs after the activity is gone.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class InviteResultHandler extends InConfActivityHandler {
    /**
     * Bound to the Looper of the thread that constructs the handler; it only ever carries the
     * delayed tip runnable, so clearing all its callbacks on destroy removes nothing else.
     */
    private Handler handler = new Handler();

    public InviteResultHandler(ConfUiEventsNode confUiEventsNode, ConfInnerMsgNode confInnerMsgNode) {
        super(confUiEventsNode, confInnerMsgNode);
    }

    private void showInvitationsSentToast(int count) {
        if (activity == null) {
            return;
        }
        String quantityString = activity.getResources().getQuantityString(R.plurals.zm_msg_invitations_sent_439129, count, Integer.valueOf(count));
        TipDialogHelper.showInvitationsSent(activity.getSupportFragmentManager(), quantityString);
    }

    private void handleInvitationResult(Intent intent) {
        final int count;
        if (activity == null || intent == null) {
            return;
        }
        // A missing extra yields 0, and the tip is still shown with the plural text for 0.
        count = intent.getIntExtra("invitations_count", 0);
        if (AccessibilityUtils.isAccessibilityActive(activity)) {
            // The count is final so the delayed runnable uses the value read now;
            // showInvitationsSentToast rechecks activity because it may be null a second later.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInvitationsSentToast(count);
                }
            }, 1000);
        } else {
            showInvitationsSentToast(count);
        }
    }

    @Override
    public boolean onActivityResult(ZMActivity zmActivity, int requestCode, int resultCode, Intent intent) {
        if (activity == null) {
            // Without an activity the result is neither handled here nor passed to the base
            // handler.
            return false;
        }
        // Only RESULT_OK for request 3001 is handled here. Everything else goes to the base
        // handler.
        if (resultCode != Activity.RESULT_OK || requestCode != 3001) {
            return super.onActivityResult(zmActivity, requestCode, resultCode, intent);
        }
        handleInvitationResult(intent);
        return true;
    }

    @Override
    public void onActivityDestroy(ZMActivity zmActivity) {
        // Drops any delayed toast still pending when the activity goes.
        handler.removeCallbacksAndMessages(null);
        super.onActivityDestroy(zmActivity);
    }
}
