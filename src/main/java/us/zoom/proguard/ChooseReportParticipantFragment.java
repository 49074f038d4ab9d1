/*
 * Shows a participant list for reporting users, with the Next button enabled only while the report
 * user controller reports at least one chosen user. Creating the view gives the activity and
 * adapter to the shared ZmInMeetingReportMgr user controller, and destroying the view sets both
 * back to null. Each item tap is forwarded to the controller. Next calls the controller's done
 * method and closes the fragment.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.meeting.report.ChooseReportParticipantItem;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.view.ChooseReportParticipantAdapter;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ChooseReportParticipantFragment extends BaseSelectParticipantsFragment
        implements AdapterView.OnItemClickListener {

    private static final String TAG = "ChooseReportParticipantFragment";

    /**
     * Does nothing unless the context is a ZMActivity, because it is cast to one for
     * SimpleActivity.show.
     */
    public static void start(@Nullable Context context) {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        SimpleActivity.show((ZMActivity) context, ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                ChooseReportParticipantFragment.class.getName(), null, 0, 3, false, 2);
    }

    /**
     * Fills the privacy declaration text with a link, and returns quietly if the root view, the
     * hosting ZMActivity or the text view is missing.
     */
    private void setupPrivacyLink(@Nullable View root) {
        if (root == null) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        TextView tvPrivacy = root.findViewById(R.id.ZMReportPrivacyDeclaration);
        if (tvPrivacy == null) {
            return;
        }

        // The URL type passed depends only on whether RegionUtils reports the China region. The
        // result goes through StringUtils.safeString before it is used.
        String url = PTAppDelegation.getInstance().getURLByType(
                RegionUtils.isChinaRegion() ? 20 : 21);
        url = StringUtils.safeString(url);
        ZMActivity zmActivity = (ZMActivity)activity;
        ZmViewUtil.setLinkText(zmActivity, tvPrivacy,
                R.string.zm_lbl_report_participant_issue_privacy_declaration_150328,
                getString(R.string.zm_title_privacy_policy), url);
    }

    @Override
    protected void onTopRightClick() {
        ZMLog.i(TAG, "onClickNext");

        ZmInMeetingReportMgr.getInstance().getUserCtrl().done();

        finishFragment(false);

    }

    @Override
    protected boolean shouldEnableQuickSearch() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The controller gets the activity before the base view is built, and onDestroyView clears
        // it again.
        ZmInMeetingReportMgr.getInstance().getUserCtrl().setContext(getActivity());

        View root = super.onCreateView(inflater, container, savedInstanceState);

        setTitle(R.string.zm_btn_report_147675);
        setTopRightButton(R.string.zm_btn_next);
        // Starts disabled; onItemClick and onResume later enable it from the controller's
        // chosen-user state.
        setTopRightEnabled(false);
        inflateHeader(R.layout.zm_report_users_header_view);
        setupPrivacyLink(root);

        ChooseReportParticipantAdapter adapter = new ChooseReportParticipantAdapter(getActivity());
        setParticipantsAdapter(adapter);

        setAdapterListener(this);

        // The controller keeps this adapter until onDestroyView sets it back to null.
        ZmInMeetingReportMgr.getInstance().getUserCtrl().setAdapter(adapter);

        return root;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so the shared singleton no longer refers to this
        // activity or adapter once the view is gone.
        ZmInMeetingReportMgr.getInstance().getUserCtrl().setContext(null);
        ZmInMeetingReportMgr.getInstance().getUserCtrl().setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        Object item = getListItem(pos);
        // Taps on rows that are not a ChooseReportParticipantItem are ignored and leave Next
        // unchanged.
        if (!(item instanceof ChooseReportParticipantItem)) {
            return;
        }
        ChooseReportParticipantItem report = (ChooseReportParticipantItem) item;
        ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("onItemClick, name: ").append(report.getScreenName()).toString());
        // The value returned by onClickUser is compared with zero: Next is enabled when it is
        // above zero, so a tap that returns 0 disables it.
        setTopRightEnabled(ZmInMeetingReportMgr.getInstance().getUserCtrl().onClickUser(report) > 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs Next with the size of the controller's chosen set on each resume, so the button
        // matches the set the controller holds.
        setTopRightEnabled(ZmInMeetingReportMgr.getInstance().getUserCtrl().getChosenUsersSet().size() > 0);
    }
}
