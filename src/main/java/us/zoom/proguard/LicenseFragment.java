/*
 * Shows the signed-in user's license details: cloud PBX billing plans and the meeting, webinar and
 * event participant capacities. onCreateView binds the views and applies the tablet styling, and
 * onViewCreated fills every section once and then registers a SIP call listener and a PTUI
 * listener. The listeners never touch views directly; they post delayed messages to a
 * RefreshHandler, which holds the fragment weakly and runs either refreshBillingPlans or the three
 * capacity refreshes. onDestroyView unregisters both listeners and drops pending messages, so the
 * registration and teardown calls must stay paired.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;

import java.lang.ref.WeakReference;
import java.util.List;

import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public class LicenseFragment extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Delay before a posted refresh runs. Events that arrive within this window collapse into one
     * refresh, because the schedule methods do not post while a message of the same kind is still
     * pending.
     */
    private static final long REFRESH_DELAY_MS = 500;

    private ZMSettingsLayout settingsLayout;

    private View backButton;

    private View closeButton;

    // pbx billing plans
    private View billingPlansOption;
    private TextView billingPlansText;
    /**
     * Holds one row per billing plan and is rebuilt on every refresh. It and pbxCategoryTitle are
     * visible only when the plan list is non-empty.
     */
    private ZMSettingsCategory pbxCategory;
    private TextView pbxCategoryTitle;

    /**
     * meetingOption and meetingSetting show the same capacity text and are always shown or hidden
     * together.
     */
    private View meetingOption;
    private TextView meetingText;
    private ZMSettingsLayout meetingSetting;
    private TextView meetingTitle;

    private ZMSettingsLayout webinarSetting;
    private TextView webinarTitle;

    private ZMSettingsLayout eventSetting;
    private TextView eventTitle;

    public LicenseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_license, null);
        settingsLayout = view.findViewById(R.id.ucSettings);
        billingPlansOption = view.findViewById(R.id.optionBillingPlans);
        billingPlansText = view.findViewById(R.id.txtPBXBillingPlans);
        pbxCategory = view.findViewById(R.id.pbxCategory);
        pbxCategoryTitle = view.findViewById(R.id.txtCategoryTitlePBX);
        meetingOption = view.findViewById(R.id.optionMeeting);
        meetingText = view.findViewById(R.id.txtMeeting);
        meetingSetting = view.findViewById(R.id.meetingSetting);
        meetingTitle = view.findViewById(R.id.txtTitleMeeting);
        webinarSetting = view.findViewById(R.id.webinarSetting);
        webinarTitle = view.findViewById(R.id.txtTitleWebinar);
        eventSetting = view.findViewById(R.id.eventSetting);
        eventTitle = view.findViewById(R.id.txtTitleEvent);
        backButton = view.findViewById(R.id.btnBack);
        closeButton = view.findViewById(R.id.btnClose);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        settingsLayout.setVisibility(View.GONE);

        // On tablets the title bar turns white and the close button replaces the back button. Both
        // buttons lead to closeLicense through onClick.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            View panelTitleBar = view.findViewById(R.id.panelTitleBar);
            panelTitleBar.setBackgroundColor(getResources().getColor(R.color.zm_white));
            TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtTitle.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            closeButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills each section once from the current profile and PBX state before the listeners are
        // registered. Later changes arrive only through those listeners.
        refreshBillingPlans();
        refreshMeetingCapacity();
        refreshWebinarCapacity();
        refreshEventCapacity();

        // Removed again in onDestroyView, so that callbacks do not reach a fragment whose views
        // are gone.
        CmmSIPCallManager.getInstance().addListener(sipListener);
        PTUI.getInstance().addPTUIListener(ptuiListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests fresh license data only when web-signed-on. Any resulting update reaches the
        // views through the listeners registered in onViewCreated.
        if (WebSignInChecker.isWebSignedOn2()) {
            ZmPTApp.getInstance().getLoginApp().queryUserLicenseRequest();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CmmSIPCallManager.getInstance().removeListener(sipListener);
        PTUI.getInstance().removePTUIListener(ptuiListener);
        // The null token removes every pending refresh message, so a refresh posted just before
        // teardown never runs.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton || v == closeButton) {
            closeLicense();
        }
    }

    /**
     * Returns early when the fragment is detached, because getResources needs an attached
     * fragment. The event row is hidden when there is no profile, no license, or a capacity of
     * zero or less.
     */
    private void refreshEventCapacity() {
        if (!isAdded()) {
            return;
        }

        PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
        if (userProfile == null) {
            eventSetting.setVisibility(View.GONE);
            return;
        }
        PTAppProtos.UserLicenseProto license = userProfile.getUserLicense();
        if (license == null || license.getEventCapacity() <= 0) {
            eventSetting.setVisibility(View.GONE);
            return;
        }

        // The capacity is passed twice: once to pick the plural form and once as the format
        // argument. For example, 1 selects the singular form and 300 the plural form with "300"
        // filled in.
        String capacity = getResources().getQuantityString(
                R.plurals.zm_lbl_participant_184616,
                license.getEventCapacity(),
                license.getEventCapacity());

        eventTitle.setText(capacity);
        eventSetting.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same rules as refreshEventCapacity, except that it toggles both the meeting
     * option row and the meeting setting block.
     */
    private void refreshMeetingCapacity() {
        if (!isAdded()) {
            return;
        }

        PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
        if (userProfile == null) {
            meetingOption.setVisibility(View.GONE);
            meetingSetting.setVisibility(View.GONE);
            return;
        }
        PTAppProtos.UserLicenseProto license = userProfile.getUserLicense();
        if (license == null || license.getMeetingCapacity() <= 0) {
            meetingOption.setVisibility(View.GONE);
            meetingSetting.setVisibility(View.GONE);
            return;
        }

        String capacity = getResources().getQuantityString(
                R.plurals.zm_lbl_participant_184616,
                license.getMeetingCapacity(),
                license.getMeetingCapacity());

        // The same formatted text goes to both the summary row and the detail title.
        meetingText.setText(capacity);
        meetingTitle.setText(capacity);

        meetingOption.setVisibility(View.VISIBLE);
        meetingSetting.setVisibility(View.VISIBLE);
    }

    /**
     * The PBX rows are hidden when cloud PBX is disabled or inactive, or when no PBX info is
     * available. Otherwise the option row is shown, and it reads the "not set" text when the plan
     * list is null or empty.
     */
    private void refreshBillingPlans() { // pbx billing plans
        if (!isAdded()) {
            return;
        }

        if (!CmmSIPCallManager.getInstance().isCloudPBXEnabled() || !CmmSIPCallManager.getInstance().isPBXActive()) {
            pbxCategoryTitle.setVisibility(View.GONE);
            pbxCategory.setVisibility(View.GONE);
            billingPlansOption.setVisibility(View.GONE);
            return;
        }

        PhoneProtos.CloudPBX pbx = CmmSIPCallManager.getInstance().getCloudPBXInfo();
        if (pbx == null) {
            pbxCategoryTitle.setVisibility(View.GONE);
            pbxCategory.setVisibility(View.GONE);
            billingPlansOption.setVisibility(View.GONE);
            return;
        }

        billingPlansOption.setVisibility(View.VISIBLE);

        // sb for string builder
        StringBuilder sb = new StringBuilder();
        List<String> billingPlans = pbx.getBillingPlansList();
        if (billingPlans == null || billingPlans.isEmpty()) {
            pbxCategoryTitle.setVisibility(View.GONE);
            pbxCategory.setVisibility(View.GONE);
            billingPlansText.setText(getString(R.string.zm_mm_lbl_not_set));
            return;
        }

        pbxCategoryTitle.setVisibility(View.VISIBLE);
        pbxCategory.setVisibility(View.VISIBLE);
        // Clears the rows left by the previous refresh, so that repeated refreshes do not
        // duplicate plans.
        pbxCategory.removeAllViews();

        // Each plan is appended with a ",\r\n" separator and also added as its own row. For
        // example, ["A","B"] builds "A,\r\nB,\r\n", and dropping the last three characters leaves
        // "A,\r\nB". The empty-list return above guarantees that at least three characters exist
        // to delete.
        for (int i = 0; i < billingPlans.size(); i++) {
            String plan = billingPlans.get(i);
            sb.append(plan);
            sb.append(",\r\n");

            addBillingPlanItem(plan);
        }
        // drop the trailing ",\r\n"
        sb.delete(sb.length() - 3, sb.length());

        billingPlansText.setText(sb.toString());
    }

    /**
     * Follows the same visibility rules as the event capacity, applied to the webinar block.
     */
    private void refreshWebinarCapacity() {
        if (!isAdded()) {
            return;
        }

        PTUserProfile userProfile = UserProfileHelper.getCurrentUserProfile();
        if (userProfile == null) {
            webinarSetting.setVisibility(View.GONE);
            return;
        }

        PTAppProtos.UserLicenseProto license = userProfile.getUserLicense();
        if (license == null || license.getWebinarCapacity() <= 0) {
            webinarSetting.setVisibility(View.GONE);
            return;
        }

        String capacity = getResources().getQuantityString(
                R.plurals.zm_lbl_participant_184616,
                license.getWebinarCapacity(),
                license.getWebinarCapacity());

        webinarTitle.setText(capacity);
        webinarSetting.setVisibility(View.VISIBLE);
    }

    @NonNull
    private SIPCallEventListenerUI.ISIPCallEventListener sipListener = new SIPCallEventListenerUI.SimpleSIPCallEventListener() {

        @Override
        public void OnUserSettingsUpdated() {
            super.OnUserSettingsUpdated();
            scheduleBillingRefresh();
        }

        @Override
        public void OnRequestDoneForQueryPBXUserInfo(boolean result) {
            super.OnRequestDoneForQueryPBXUserInfo(result);
            if (result) {
                scheduleBillingRefresh();
            }
        }

        @Override
        public void OnPBXUserStatusChange(int status) {
            super.OnPBXUserStatusChange(status);
            scheduleBillingRefresh();
        }

        @Override
        public void OnRequestDoneForUpdatePBXFeatureOptions(boolean result, List<PhoneProtos.CmmPBXFeatureOptionBit> options) {
            super.OnRequestDoneForUpdatePBXFeatureOptions(result, options);
            if (result) {
                if (PbxFeatureOptions.containsFeatureBit(options, 45)) {
                    scheduleBillingRefresh();
                }
            }
        }

        @Override
        public void OnPBXFeatureOptionsChanged(
                List<PhoneProtos.CmmPBXFeatureOptionBit> options) {
            super.OnPBXFeatureOptionsChanged(options);
            if (PbxFeatureOptions.containsFeatureBit(options, 45)) {
                scheduleBillingRefresh();
            }
        }
    };

    @NonNull
    private PTUI.SimplePTUIListener ptuiListener = new PTUI.SimplePTUIListener() {
        @Override
        public void onPTAppEvent(int type, long nData) {
            super.onPTAppEvent(type, nData);
            if (type == 86) {
                scheduleFullRefresh();
            }
        }
    };

    /**
     * The message codes give each refresh kind its own pending slot in the handler, so a pending
     * billing refresh never suppresses a capacity refresh.
     */
    private static final int MSG_REFRESH_PBX = 123;
    private static final int MSG_REFRESH_CAPACITY = 124;

    private void closeLicense() {
        dismiss();
    }

    /**
     * Skips posting while a capacity refresh is pending. A burst of events therefore yields one
     * refresh, REFRESH_DELAY_MS after the first event.
     */
    private void scheduleFullRefresh() {
        if (handler.hasMessages(MSG_REFRESH_CAPACITY)) {
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_REFRESH_CAPACITY, REFRESH_DELAY_MS);
    }

    private void scheduleBillingRefresh() {
        if (handler.hasMessages(MSG_REFRESH_PBX)) {
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_REFRESH_PBX, REFRESH_DELAY_MS);
    }

    /**
     * Static and holding only a WeakReference, so queued messages do not keep the fragment alive.
     * A message that arrives after the fragment is collected, or one with an unknown code, does
     * nothing.
     */
    private static class RefreshHandler extends Handler {
        private WeakReference<Fragment> fragmentRef;

        public RefreshHandler(Fragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            if (!(fragment instanceof LicenseFragment)) {
                return;
            }

            switch (msg.what) {
                case MSG_REFRESH_PBX:
                    ((LicenseFragment) fragment).refreshBillingPlans();
                    break;
                case MSG_REFRESH_CAPACITY:
                    ((LicenseFragment) fragment).refreshMeetingCapacity();
                    ((LicenseFragment) fragment).refreshWebinarCapacity();
                    ((LicenseFragment) fragment).refreshEventCapacity();
                    break;
            }
        }
    }

    /**
     * Created with the fragment. The no-argument Handler constructor binds it to the Looper of the
     * thread that constructs the fragment, which is where the refreshes then run.
     */
    private Handler handler = new RefreshHandler(this);

    private void addBillingPlanItem(String text) {
        // The row is inflated against pbxCategory so that its layout params apply. It is not
        // attached at inflation because addView below attaches it.
        View view = getLayoutInflater().inflate(R.layout.zm_setting_category_item_unclick, pbxCategory, false);
        TextView tvTitle = view.findViewById(R.id.txtTitle);
        tvTitle.setText(text);
        pbxCategory.addView(view);
    }

    /**
     * Opens this fragment inside SimpleActivity with an empty argument bundle.
     */
    public static void launch(Fragment fragment) {
        Bundle args = new Bundle();
        SimpleActivity.show(fragment, LicenseFragment.class.getName(), args, 0, 3, false, 1);
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

}
