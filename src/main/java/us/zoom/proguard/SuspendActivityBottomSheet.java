/*
 * Bottom sheet that offers to suspend the current meeting, to suspend and also start an in-meeting
 * report, or to cancel. onViewCreated finds the three buttons and the description, then setupViews
 * wires the clicks and setDescriptionText fills in the text. Every click goes through onClick,
 * which runs the chosen action and then always dismisses the sheet. The static show/dismiss pair
 * finds the sheet by TAG in the given fragment manager.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SuspendActivityBottomSheet extends ZMBaseBottomSheetFragment implements View.OnClickListener {

    private static final String TAG = "SuspendActivityBottomSheet";

    private TextView descriptionView;

    private View suspendAndReportButton;
    private View suspendButton;
    private View cancelButton;

    public static boolean dismiss(@Nullable FragmentManager fragmentManager) {
        // Delegates to the base class helper, looking the sheet up by TAG.
        return dismiss(fragmentManager, TAG);
    }

    public static void show(@Nullable FragmentManager fragmentManager) {
        // The base class shouldShow check, keyed on TAG, decides whether a new sheet is created.
        // showNow commits at once, so the sheet is in the manager when show returns.
        if (shouldShow(fragmentManager, TAG, null)) {
            new SuspendActivityBottomSheet().showNow(fragmentManager, TAG);
        }
    }

    @Nullable
    @Override
    protected View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.zm_suspend_activity_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any of these lookups may return null, and each later use of the fields checks for that
        // first.
        descriptionView = view.findViewById(R.id.txtSuspendDescription);

        suspendAndReportButton = view.findViewById(R.id.btnSuspendAndReport);
        suspendButton = view.findViewById(R.id.btnSuspend);
        cancelButton = view.findViewById(R.id.btnCancel);

        setupViews();
        setDescriptionText();
    }

    private void setupViews() {
        if (suspendAndReportButton != null) {
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            // The combined button appears only when a conf context exists, report issue is
            // enabled, and the user is not in GR. Otherwise it is hidden and gets no click
            // listener, so onClick can never see it.
            if (confContext != null && confContext.isReportIssueEnabled() && !GRMgr.getInstance().isInGR()) {
                suspendAndReportButton.setVisibility(View.VISIBLE);
                suspendAndReportButton.setOnClickListener(this);
            } else {
                suspendAndReportButton.setVisibility(View.GONE);
            }
        }

        if (suspendButton != null) {
            suspendButton.setOnClickListener(this);
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

    private void setDescriptionText() {
        // Outside a ZMActivity, both the report call and the text update are skipped, and the
        // description keeps whatever text the layout gives it.
        if (!(getActivity() instanceof ZMActivity)) {
            return;
        }

        AnalyticsHelper.report();

        String description = getString(R.string.zm_lbl_suspend_activity_description_200528);
        if (!StringUtils.isEmptyOrNull(description)) {
            // Cuts the string just before its first link tag. For example, "Your activity will be
            // paused. <a href=...>More</a>" becomes "Your activity will be paused. ". If the tag
            // sits at index 0 (idxLink == 0) or is absent (-1), the whole string is kept.
            int idxLink = description.indexOf("<a href=");
            if (idxLink > 0) {
                description = description.substring(0, idxLink);
            }
        }
        if (descriptionView != null) {
            descriptionView.setText(description);
        }
    }


    @Override
    public void onClick(View v) {
        // The cancel button takes neither branch, so it only reaches the shared dismiss below.
        if (v == suspendAndReportButton) {
            suspendAndReport();
        } else if (v == suspendButton) {
            // The confirmation dialog is shown on this fragment's manager before the sheet
            // dismisses itself.
            SuspendConfirmDialog.show(getFragmentManager());
        }
        dismiss();
    }

    private void suspendAndReport() {
        FragmentActivity act = getActivity();
        // Without an attached activity there is nothing to start the report from, so the meeting
        // is not suspended either.
        if (act == null) {
            return;
        }
        ConfInstMgr.getInstance().getDefaultConfInst().suspendMeeting(0);
        ZmInMeetingReportMgr.getInstance().startReport(act);
    }

}
