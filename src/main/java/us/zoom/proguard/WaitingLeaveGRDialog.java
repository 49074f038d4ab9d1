/*
 * Shows a non-cancelable dialog with a circular countdown for the wait before leaving.
 * onViewCreated fills the bar to 100 and gives it the full waiting time. Each onResume then sets
 * the bar from the time still remaining, as reported by ConfUIStatusMgr, and starts its timer.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.data.ZmGRStatusChangeEvent;

import us.zoom.uicommon.widget.bar.ZmCircleProgressbar;
import us.zoom.videomeetings.R;

public class WaitingLeaveGRDialog extends ZMDialogFragment {
    public static final String CLASS_NAME = "com.belrozo.videobox.conference.ui.dialog.ZmWaitingLeaveGRDialog";

    private ZmCircleProgressbar progressBar;

    public static WaitingLeaveGRDialog newInstance() {
        return new WaitingLeaveGRDialog();
    }

    private void updateUI() {
        // The bar is null until onViewCreated has run, so an earlier call does nothing.
        if (progressBar == null) {
            return;
        }
        long remainingLeaveTime = ConfUIStatusMgr.getInstance().getRemainingLeaveTime();
        // Remaining time as a percentage of the whole waiting time.
        int progress = (int) (remainingLeaveTime * 100 / ZmGRStatusChangeEvent.WAITING_TIME_MILLIS);
        // Multiplying before dividing, in long arithmetic, keeps the percentage. For example, with
        // 15,000 ms left of a 60,000 ms wait, 15,000 * 100 / 60,000 = 25, while dividing first
        // would give 0.
        progressBar.setProgress(progress);
        progressBar.startTimer();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and touches outside the dialog do not dismiss it; it closes only through
        // code.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_waiting_leave_gr_dialog, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a dialog coming back to the foreground matches the time still
        // remaining instead of keeping its old progress.
        updateUI();
    }

    @Override
    public void onStart() {
        super.onStart();
        setTransparentBg();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.circleProgressBar);
        // Starts full; updateUI later lowers the bar to the remaining share once the view resumes.
        progressBar.setProgress(100);
        progressBar.setTimeMill(ZmGRStatusChangeEvent.WAITING_TIME_MILLIS);
    }
}
