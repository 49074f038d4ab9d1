/*
 * Shows a non-cancelable disclaimer before meeting recording starts. It is built from a
 * CustomizeInfo passed in the arguments or, when that is missing or empty, from default recording
 * strings. Continue records agreement with the record manager and starts recording; Cancel records
 * refusal. onCreateDialog must fill customizeInfo before createContentView runs, since the content
 * view reads its description and link fields.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class RecordingDisclaimerDialogFragment extends ZMDialogFragment {
    /**
     * Set in onCreateDialog and non-null after it; read by createContentView.
     */
    private CustomizeInfo customizeInfo;

    @NonNull
    private View createContentView() {
        // Builds the dialog body from the description plus the link text and URL, casting the host
        // activity to ZMActivity.
        return ZmViewUtil.createLinkView(
                (ZMActivity) getActivity(), customizeInfo.getDescription(), 
                customizeInfo.getLinkText(), customizeInfo.getLinkUrl(), false);
    }

    public static void show(@NonNull ZMActivity zMActivity, @NonNull CustomizeInfo customizeInfo) {
        Bundle bundle = new Bundle();
        // The CustomizeInfo travels under the key Listener, which onCreateDialog reads back.
        bundle.putSerializable("Listener", customizeInfo);

        FragmentManager supportFragmentManager = zMActivity.getSupportFragmentManager();
        // The class name serves as the tag for both the shouldShow check and showNow.
        String name = RecordingDisclaimerDialogFragment.class.getName();
        
        if (!ZMDialogFragment.shouldShow(supportFragmentManager, name, null)) {
            return;
        }
        
        RecordingDisclaimerDialogFragment recordingDisclaimerDialogFragment = new RecordingDisclaimerDialogFragment();
        recordingDisclaimerDialogFragment.setArguments(bundle);
        recordingDisclaimerDialogFragment.showNow(supportFragmentManager, 
                RecordingDisclaimerDialogFragment.class.getName());
    }

    @Override
    public void dismiss() {
        finishFragment(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        this.customizeInfo = (CustomizeInfo) arguments.getSerializable("Listener");

        // A missing value becomes an empty CustomizeInfo, so the isEmpty branch below supplies the
        // default texts.
        if (this.customizeInfo == null) {
            this.customizeInfo = new CustomizeInfo();
        }
        if (this.customizeInfo.isEmpty()) {
            this.customizeInfo.title = getResources().getString(R.string.zm_alert_disclaimer_start_recording_meeting_title_133459);
            this.customizeInfo.description = getResources().getString(R.string.zm_alert_disclaimer_start_recording_desc_133459);

            IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
            // For a webinar only the title changes and the description stays the meeting one; with
            // no conference context the meeting title is kept.
            if (defaultConfContext != null && defaultConfContext.isWebinar()) {
                this.customizeInfo.title = getResources().getString(R.string.zm_alert_disclaimer_start_recording_webinar_title_133459);
            }
        }

        Dialog create = new CustomAlertDialog.Builder(getActivity())
                .setTitleText(this.customizeInfo.getTitle())
                .setViewWithoutGap(createContentView())
                .setCancelable(false)
                .setWindowFlag(true)
                .setPositiveButtonRes(R.string.zm_btn_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continue logs event 50 before telling the record manager the user
                        // agreed, then starts recording. Cancel, below, logs its event only after
                        // reporting refusal.
                        AnnotationSettingsTracker.trackEvent(50);
                        ConfInstMgr.getInstance().getDefaultConfInst().getRecordMgr().agreeStartRecordingDisclaimer(true);
                        MeetingUtils.startRecording();
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfInstMgr.getInstance().getDefaultConfInst().getRecordMgr().agreeStartRecordingDisclaimer(false);
                        AnnotationSettingsTracker.trackEvent(47);
                    }
                })
                .create();
        create.setCanceledOnTouchOutside(false);
        // Returns true for the back key, consuming it so back cannot close the dialog; other keys
        // are passed on. Together with setCancelable(false) and no cancel on outside touch, this
        // leaves the two buttons as the user's way out.
        create.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        create.show();
        return create;
    }
}
