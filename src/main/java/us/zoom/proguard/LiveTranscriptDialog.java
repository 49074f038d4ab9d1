/*
 * Shows queued live transcript requests one at a time in a dialog that cannot be cancelled, and
 * sends the host's answer to the default conference instance. Requests go into a static queue
 * shared by every instance. The head of the queue serves as the fragment tag and as the source of
 * the message, and it stays queued until a button removes it. A static flag stops a second dialog
 * from opening while one is up. Decline moves on to the next request, while Enable and the
 * don't-ask-again choice drop every pending request.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class LiveTranscriptDialog extends ZMDialogFragment {
    /**
     * Set true after a successful showNow and reset by each button handler; enqueueRequest reads
     * it so a new request waits behind the visible one.
     */
    private static boolean dialogShowing = false;
    /**
     * Static first-in, first-out list whose index 0 is the request on screen; it outlives any
     * single dialog or activity.
     */
    private static List<TimedToggle> pendingRequests = new ArrayList<>();

    public LiveTranscriptDialog() {}

    /**
     * Does not dequeue: it only shows the head, tagged with the head's toString. It returns
     * without touching the flag when the queue is empty or when shouldShow rejects that tag.
     */
    public static void showNextRequest(ZMActivity activity) {
        if (pendingRequests.size() == 0) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (!ZMDialogFragment.shouldShow(manager, pendingRequests.get(0).toString(), null)) {
            return;
        }
        LiveTranscriptDialog live_transcript_dialog = new LiveTranscriptDialog();
        live_transcript_dialog.showNow(manager, pendingRequests.get(0).toString());
        dialogShowing = true;
    }

    public static void enqueueRequest(ZMActivity activity, TimedToggle timed_toggle) {
        // Example: with a dialog up and the queue at [A], adding B gives [A, B] and shows nothing;
        // B appears once A is declined.
        pendingRequests.add(timed_toggle);

        if (!dialogShowing) {
            showNextRequest(activity);
        }
    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        // Falls back to an empty dialog when the fragment is detached or the queue has already
        // been emptied by a button.
        if (activity == null || pendingRequests.isEmpty()) {
            return createEmptyDialog();
        }

        String message;
        CmmUser user = null;
        // Only a head whose isEnabled is false is looked up, using its getTimestamp value as the
        // user id. A failed lookup or an enabled head gets the generic message.
        if (!pendingRequests.get(0).isEnabled()) {
            user = ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserById(pendingRequests.get(0).getTimestamp());
        }
        if (user != null) {
            message = String.format(getString(R.string.zm_dialog_msg_enable_live_transcript_format_254512), user.getScreenName());
        }
        else {
            message = getString(R.string.zm_dialog_msg_enable_live_transcript_254512);
        }

        Dialog live_transcript_dialog =
                new CustomAlertDialog.Builder(activity)
                        .setTitle(R.string.zm_btn_enable_live_transcript_82883)
                        .setMessage(message)
                        .setPositiveButton(R.string.zm_btn_enable_254512,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ConfInstMgr.getInstance().getDefaultConfInst()
                                                .approveStartLiveTranscript(true);
                                        pendingRequests.remove(0);
                                        dialogShowing = false;
                                        pendingRequests.clear();
                                    }
                                })
                        .setNegativeButton(R.string.zm_btn_decline,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ConfInstMgr.getInstance().getDefaultConfInst()
                                                .approveStartLiveTranscript(false);
                                        pendingRequests.remove(0);
                                        dialogShowing = false;
                                        // Declining consumes only the head, and the next request,
                                        // if any, is shown at once in the same activity.
                                        if (pendingRequests.size() > 0) {
                                            showNextRequest((ZMActivity)activity);
                                        }
                                    }
                                })
                        .setNeutralButtonRes(R.string.zm_dialog_btn_decline_and_dont_ask_again_254512,
                                (dialog, which) ->
                                {
                                    ConfInstMgr.getInstance().getDefaultConfInst()
                                            .approveStartLiveTranscript(false);
                                    // Also turns off further live transcript requests before
                                    // discarding the whole queue.
                                    MeetingUtils.setAllowRequestLiveTranscriptEnabled(false);
                                    pendingRequests.remove(0);
                                    dialogShowing = false;
                                    pendingRequests.clear();
                                })
                        .setVerticalOptionStyle(true)
                        .create();
        live_transcript_dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches cannot close the dialog, so the queue and the flag
        // change only through the three buttons.
        setCancelable(false);
        return live_transcript_dialog;
    }
}
