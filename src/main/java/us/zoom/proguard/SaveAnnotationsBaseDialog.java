/*
 * Base for a non-cancelable dialog that asks whether to save annotations while a 30-second
 * countdown shows the remaining seconds in its title. The countdown and its flags are static, so
 * every instance shares them and they outlive any single dialog. The timer posts update and
 * dismiss messages to ConfStateManager, and a dialog resumed after the timer ran out posts the
 * dismiss itself. Subclasses decide what each button does through onSaveChoice.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public abstract class SaveAnnotationsBaseDialog extends ZMDialogFragment {
    private static final String LOG_TAG = "ZmBaseSaveAnnotationsDialog";

    /**
     * This holds the last value reported by the timer and is read when a dialog builds its title:
     * 30000 at start, 0 once the timer finishes.
     */
    protected static long remainingMillis;// milli seconds
    protected static CountDownTimer countDownTimer;
    /**
     * Set only when the countdown runs out, then sent as the payload of the dismiss message in
     * onResume.
     */
    protected static boolean timedOut;
    protected static boolean webinarRoleChanged;
    /**
     * Marks a finished countdown whose dismissal a resumed dialog must still post;
     * stopCountDownTimer and onResume clear it.
     */
    protected static boolean needStopChangeWebinarRole;
    protected static boolean annotationSaveEnabled = true;

    /**
     * This is per instance: onCreateDialog may switch it to the whiteboard title, and
     * updateCountdownTitle reuses whichever was chosen.
     */
    protected int titleResId = R.string.zm_bo_msg_stop_share_by_main_session_title_222609;

    public static boolean getAnnotationSaveEnabled() {
        return annotationSaveEnabled;
    }

    public static boolean getWebinarRoleChanged() {
        return webinarRoleChanged;
    }

    /**
     * Any running timer is cancelled first, so only one countdown exists at a time. It ticks every
     * second for 30 seconds, and each tick posts the remaining milliseconds for the open dialog to
     * show; 29000 becomes 29 in the title.
     */
    public static void startCountDownTimer() {
        stopCountDownTimer();
        ZMLog.d(LOG_TAG, "startCountDownTimer, timer = " + countDownTimer);
        remainingMillis = 30 * 1000;
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                ZMLog.i(LOG_TAG, "mCountDownTimer onTick wait " + millisUntilFinished / 1000 + "s");
                ConfStateManager.getInstance()
                        .onResultReceived(new ZmConfNativeMsg(
                                new ZmConfNativeMsgTypeInfo(0, ZmConfNativeMsgType.UPDATE_SAVE_ANNOTATIONS_DIALOG), millisUntilFinished));
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                ZMLog.i(LOG_TAG, "mCountDownTimer onFinish");
                timedOut = true;
                ConfStateManager.getInstance()
                        .onResultReceived(new ZmConfNativeMsg(
                                new ZmConfNativeMsgTypeInfo(0, ZmConfNativeMsgType.DISMISS_SAVE_ANNOTATIONS_DIALOG),
                                Boolean.TRUE));
                // Stays set after the dismiss is posted, so a dialog that was not resumed when the
                // timer ended repeats the dismiss in onResume.
                needStopChangeWebinarRole = true;
                countDownTimer = null;
                remainingMillis = 0;
            }

        };
        countDownTimer.start();
    }

    /**
     * Also clears needStopChangeWebinarRole, so a stopped countdown does not trigger the dismiss
     * in onResume.
     */
    public static void stopCountDownTimer() {
        ZMLog.i(LOG_TAG, "stopCountDownTimer");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        needStopChangeWebinarRole = false;
    }

    public static void setAnnotationSaveEnabled(boolean enabled) {
        annotationSaveEnabled = enabled;
    }

    public static void setWebinarRoleChanged(boolean changed) {
        webinarRoleChanged = changed;
    }

    /**
     * Seconds are truncated by integer division, so 12500 ms shows as 12. Nothing changes unless
     * the dialog is a CustomAlertDialog.
     */
    protected void updateCountdownTitle(long remainMillis) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog instanceof CustomAlertDialog) {
            CustomAlertDialog alertDialog = (CustomAlertDialog) dialog;
            alertDialog.setTitleText(context.getString(titleResId, remainMillis / 1000));
        }
    }

    protected abstract void onSaveChoice(boolean annotationSaveEnabled, boolean changeWebinarRole);

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AnnotationSession annotationSession = AnnoUtil.getAnnoSession();
        ZmAnnotationInstance anno = ZmAnnotationMgr.getInstance();
        // The whiteboard title is used only when an annotation session exists and the whiteboard
        // is being shared.
        if (annotationSession != null && anno != null && anno.getAnnoDataMgr().isSharingWhiteboard()) {
            titleResId = R.string.zm_bo_msg_stop_whiteboard_share_by_main_session_title_222609;
        }
        // The title starts from the shared remainingMillis, so a dialog created mid-countdown
        // shows the current seconds rather than 30.
        String title = getString(titleResId, remainingMillis / 1000);
        Dialog dlg = new CustomAlertDialog.Builder(getActivity())
                                        .setCancelable(false)
                                        .setTitle((CharSequence) title)
                                        .setMessage(R.string.zm_bo_msg_stop_share_by_main_session_desc_222609)
                                        .setNegativeButton(R.string.zm_btn_do_not_save_222609,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Don't save passes false for both flags; OK, below,
                                                        // passes true for both.
                                                        onSaveChoice(false, false);
                                                    }
                                                })
                                        .setPositiveButton(R.string.zm_btn_ok,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        onSaveChoice(true, true);
                                                    }
                                                })
                                        .create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the back key so it cannot close the dialog; with setCancelable(false)
                // and outside touches ignored, the user can leave only through the two buttons.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dlg;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        ZMLog.i(LOG_TAG, "onDismiss, mNeedStopChangeWebinarRole = " + needStopChangeWebinarRole);
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        ZMLog.i(LOG_TAG, "onResume, mNeedStopChangeWebinarRole = " + needStopChangeWebinarRole);
        // The flag is cleared after posting, so this dismiss goes out once per finished countdown.
        if (needStopChangeWebinarRole) {
            ConfStateManager.getInstance().onResultReceived(
                new ZmConfNativeMsg(new ZmConfNativeMsgTypeInfo(0, ZmConfNativeMsgType.DISMISS_SAVE_ANNOTATIONS_DIALOG),
                    Boolean.valueOf(timedOut)));
            needStopChangeWebinarRole = false;
        }
    }
}
