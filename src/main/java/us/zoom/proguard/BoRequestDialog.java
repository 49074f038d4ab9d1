/*
 * Builds a breakout-room alert that cannot be cancelled, from arguments packed by the static show
 * methods; its text and buttons depend on the stored type. One show overload stores a second count
 * and the other stores a user name, and both pass through a private show that stops if shouldShow
 * rejects the tag. onCreateDialog keeps the created dialog and the remaining seconds in fields,
 * and updateLeftSeconds and the tick runnable rewrite them to refresh the message. onDestroyView
 * stops the tick and drops the dialog, so later updates change only the field.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/**
 * Breakout-room prompt shown under a caller's tag. Type 0: the rooms close, leave this one;
 * 1: the rooms close (main session, notice only); 2: a user invites you back to the main session;
 * 3: all rooms end, leave this one; 4: the rooms' time is up (host). With countDown the dialog ticks its seconds down itself,
 * otherwise the caller updates them through updateLeftSeconds.
 */
public class BoRequestDialog extends ZMDialogFragment {
    /**
     * Argument keys. Each dialog gets either seconds or a name, never both, depending on which
     * public show overload created it.
     */
    private static final String ARG_SECONDS = "left_seconds";
    private static final String ARG_NAME = "user_name";
    private static final String ARG_COUNT_DOWN = "count_down";
    private static final String ARG_TYPE = "type";

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * tick runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Seconds used by the countdown message. For type 4 they are shown as whole minutes.
     */
    private long leftSeconds;
    private CustomAlertDialog dialog;
    /**
     * Each run lowers the count by one and reposts itself one second later, stopping once the
     * count reaches 0. For example, starting from 3 the message shows 2, 1, 0, and then no further
     * tick is posted.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (leftSeconds > 0) {
                updateLeftSeconds(leftSeconds - 1);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static void show(FragmentManager fm, long seconds, boolean countDown, int type, String tag) {
        Bundle args = new Bundle();
        args.putLong(ARG_SECONDS, seconds);
        show(fm, args, countDown, type, tag);
    }

    public static void show(FragmentManager fm, String userName, boolean countDown, int type, String tag) {
        Bundle args = new Bundle();
        args.putString(ARG_NAME, userName);
        show(fm, args, countDown, type, tag);
    }

    /**
     * Adds the count-down flag and the type to the bundle that the public overload built. It then
     * shows the dialog under the caller's tag, unless shouldShow rejects that tag.
     */
    private static void show(FragmentManager fm, Bundle args, boolean countDown, int type, String tag) {
        if (!shouldShow(fm, tag, null)) {
            return;
        }
        args.putBoolean(ARG_COUNT_DOWN, countDown);
        args.putInt(ARG_TYPE, type);
        BoRequestDialog dialog = new BoRequestDialog();
        dialog.setArguments(args);
        dialog.show(fm, tag);
    }

    /**
     * Also called by tick. The message is refreshed only while a dialog exists; otherwise only the
     * field changes.
     */
    public void updateLeftSeconds(long seconds) {
        leftSeconds = seconds;
        if (dialog != null) {
            dialog.setMessage(getMessage());
        }
    }

    private String getMessage() {
        Bundle args = requireArguments();
        if (args.getInt(ARG_TYPE) == 2) {
            return getString(R.string.zm_bo_msg_invite_return_to_main_session, args.getString(ARG_NAME));
        }
        if (args.getInt(ARG_TYPE) == 4) {
            // Integer division drops the remainder, so 125 seconds is shown as 2.
            return getString(R.string.zm_bo_msg_time_up_notification_34298, String.valueOf(leftSeconds / 60));
        }
        return getString(R.string.zm_bo_countdown, String.valueOf(leftSeconds));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return createEmptyDialog();
        }
        int type = args.getInt(ARG_TYPE);
        // Dialogs created through the name overload stored no seconds, so this reads 0 for them.
        leftSeconds = args.getLong(ARG_SECONDS);
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity())
                .setCancelable(false).setMessage(getMessage());
        if (type == 4) {
            builder.setNegativeButtonRes(R.string.zm_btn_keep_open_34298, null)
                    .setPositiveButtonRes(R.string.zm_btn_close_now_34298, (d, which) -> BoServiceHelper.endAllBo());
        } else if (type == 1) {
            builder.setTitle(R.string.zm_bo_close_dialog_title_331718).setPositiveButtonRes(R.string.zm_btn_ok, null);
        } else {
            if (type != 2) {
                builder.setTitle(R.string.zm_bo_close_dialog_title_331718);
            }
            builder.setNegativeButtonRes(R.string.zm_btn_cancel, null)
                    .setPositiveButtonRes(R.string.zm_btn_return_to_conf, (d, which) -> BoServiceHelper.leaveBo());
        }
        dialog = builder.create();
        // Types 2 and 4 never start the tick, even when the count-down flag is set.
        if (args.getBoolean(ARG_COUNT_DOWN) && type != 2 && type != 4) {
            handler.postDelayed(tick, 1000);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Removing the pending tick stops it from calling updateLeftSeconds after the view is
        // gone. Clearing the dialog makes later updates touch only the field.
        handler.removeCallbacks(tick);
        dialog = null;
        super.onDestroyView();
    }
}
