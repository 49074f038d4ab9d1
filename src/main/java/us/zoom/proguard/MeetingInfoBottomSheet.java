/*
 * Builds the in-meeting information bottom sheet. onViewCreated looks up the views and fills the
 * topic, meeting ID, host, passcode, invite link, participant ID, event page and encryption rows
 * from MeetingUtils and the default conference context, then hides the rows that conference
 * settings rule out. onResume then recomputes the data center, encryption exception and
 * low-version client rows, which depend on live conference state. Subclasses supply the click and
 * long-press actions through the abstract hooks. The four view fields are filled in onViewCreated
 * and are null before it, so the methods that use them check for null first.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import java.util.ArrayList;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class MeetingInfoBottomSheet extends ZMBaseBottomSheetFragment implements View.OnLongClickListener {

    /**
     * Security settings entry; visible only to a host or co-host, and a click opens the security
     * settings overview sheet.
     */
    private TextView securitySettingView;
    private TextView encryptionExceptionsView;
    private TextView lowVersionClientsView;
    /**
     * Data center row; showDataCenterInfo sets its text and visibility on each resume.
     */
    private TextView dataCenterView;

    /**
     * onLongClick calls this with true unless the copy-URL preference is set. Its return value
     * becomes the long-click result, so true consumes the press.
     */
    protected abstract boolean onLongPressAction(boolean z);

    /**
     * Re-checks the local user's role. A host or co-host sees the security entry. Anyone else has
     * it hidden, and any open security settings overview sheet is dismissed by its fragment tag.
     * Returns without change while the local user is unknown.
     */
    public void refreshSecuritySettingView() {
        CmmUser myself = CmmUserProvider.getMyself2();
        if (myself == null) {
            return;
        }
        if (ConfHelper.isMasterOrCoHost(1, myself.getNodeId())) {
            if (securitySettingView != null) {
                securitySettingView.setVisibility(View.VISIBLE);
            }
        } else {
            if (securitySettingView != null) {
                securitySettingView.setVisibility(View.GONE);
            }
            ZMActivity zMActivity = (ZMActivity) getActivity();
            if (zMActivity != null) {
                FragmentManager fragmentManager = zMActivity.getSupportFragmentManager();
                ZMBaseBottomSheetFragment.dismiss(fragmentManager, "SecuritySettingsOverview");
            }
        }
    }

    /**
     * Hides the security entry and dismisses the overview sheet regardless of role; the dismiss
     * still runs when the view field is null.
     */
    public void hideSecuritySettingView() {
        if (securitySettingView != null) {
            securitySettingView.setVisibility(View.GONE);
        }
        ZMActivity zMActivity = (ZMActivity) getActivity();
        if (zMActivity != null) {
            FragmentManager fragmentManager = zMActivity.getSupportFragmentManager();
            ZMBaseBottomSheetFragment.dismiss(fragmentManager, "SecuritySettingsOverview");
        }
    }

    /**
     * Uses the same role check as refreshSecuritySettingView but only toggles visibility, so an
     * open overview sheet stays open.
     */
    public void updateSecuritySettingView() {
        CmmUser myself = CmmUserProvider.getMyself2();
        if (myself == null) {
            return;
        }
        if (ConfHelper.isMasterOrCoHost(1, myself.getNodeId())) {
            TextView securityView = securitySettingView;
            if (securityView == null) {
                return;
            }
            securityView.setVisibility(View.VISIBLE);
        } else {
            TextView securityView = securitySettingView;
            if (securityView == null) {
                return;
            }
            securityView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the exception count only when the conference context enables the unencrypted data
     * prompt. With a count of 3, the plural resource is formatted with 3 as both quantity and
     * argument, and a click calls onEncryptionExceptionsClick. With 0, the row is hidden and its
     * text cleared. With no context or the prompt disabled, the row keeps its current state, which
     * onViewCreated sets to hidden.
     */
    protected void showEncryptionExceptions() {
        IDefaultConfContext defConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defConfContext == null) {
            return;
        }
        if (defConfContext.isUnencryptedDataPromptEnabled() && encryptionExceptionsView != null) {
            int unencryptedExceptionCount = ConfInstMgr.getInstance().getDefaultConfStatus().getUnencryptedExceptionCount();
            if (unencryptedExceptionCount > 0) {
                encryptionExceptionsView.setVisibility(View.VISIBLE);
                encryptionExceptionsView.setText(getResources().getQuantityString(R.plurals.zm_encryption_exceptions_211920, unencryptedExceptionCount, unencryptedExceptionCount));
                encryptionExceptionsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onEncryptionExceptionsClick();
                    }
                });
            } else {
                encryptionExceptionsView.setVisibility(View.GONE);
                encryptionExceptionsView.setText("");
            }
        }
    }

    /**
     * Shows the unsigned mesh participant badge when the conference status reports any. The count
     * picks the plural form and is also its argument.
     */
    protected void showLowVersionClients() {
        if (lowVersionClientsView == null) {
            return;
        }
        if (ConfInstMgr.getInstance().getDefaultConfStatus().hasMeshUnSignedParticipants()) {
            lowVersionClientsView.setVisibility(View.VISIBLE);
            int count = ConfInstMgr.getInstance().getDefaultConfStatus().getMeshUnSignedCount();
            lowVersionClientsView.setText(getResources().getQuantityString(R.plurals.zm_mesh_badge_client_421788, count, count));
            lowVersionClientsView.setOnClickListener(v -> onBadgeClick(v));
            // The content description wraps the text just set, so it must come after setText.
            lowVersionClientsView.setContentDescription(getResources().getString(R.string.zm_accessibility_button_99142, lowVersionClientsView.getText()));
        } else {
            lowVersionClientsView.setVisibility(View.GONE);
        }
    }

    protected abstract void onE2eVerifyClick();

    protected abstract void onEncryptionExceptionsClick();

    protected abstract void onLowVersionClientsClick();

    /**
     * Inflates the layout with attachToParent false and leaves placing the view to whoever calls
     * this hook.
     */
    @Override
    protected View onGetContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.zm_in_meeting_info_bottom_sheet, viewGroup, false);
    }

    /**
     * Long-press on the invite link. When the disable_copy_url preference is true (its default is
     * false), this returns false, so the press is not consumed and no subclass action runs.
     */
    @Override
    public boolean onLongClick(View view) {
        if (PreferenceUtil.readBooleanValue("disable_copy_url", false)) {
            return false;
        }
        return onLongPressAction(true);
    }

    /**
     * Recomputes the rows that depend on live conference state on every resume, using views that
     * onViewCreated found.
     */
    @Override
    public void onResume() {
        super.onResume();
        showDataCenterInfo();
        showEncryptionExceptions();
        showLowVersionClients();
    }

    /**
     * Fills every row once. Rows are first given content, and later checks only hide them, so a
     * row hidden by any rule stays hidden. For example, the invite link is made visible for a
     * meeting that is not view-only, then the pin flag or a conference that does not support
     * invites hides it again.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView meetingTitleView = view.findViewById(R.id.txtMeetingTtitle);
        TextView meetingIdTitleView = view.findViewById(R.id.txtMeetingIdTitle);
        TextView meetingIdContentView = view.findViewById(R.id.txtMeetingIdContent);
        TextView hostTitleView = view.findViewById(R.id.txtHostTitle);
        TextView hostContentView = view.findViewById(R.id.txtHostContent);
        TextView passwordContentView = view.findViewById(R.id.txtPasswordContent);
        TextView inviteLinkContentView = view.findViewById(R.id.txtInviteLinkContent);
        TextView eventPageContentView = view.findViewById(R.id.txtEventPageContent);
        TextView participantIdContentView = view.findViewById(R.id.txtParticipantIdContent);

        View meetingIdContainer = view.findViewById(R.id.meetingIdContainer);
        View passwordContainer = view.findViewById(R.id.passwordContainer);
        View inviteLinkContainer = view.findViewById(R.id.inviteLinkContainer);
        View eventPageContainer = view.findViewById(R.id.eventPageContainer);
        View participantIdContainer = view.findViewById(R.id.participantIdContainer);
        View e2eContainer = view.findViewById(R.id.e2eContainer);

        TextView encryptionTypeView = view.findViewById(R.id.encryptionType);
        securitySettingView = view.findViewById(R.id.txtSecuritySettingOverview);
        encryptionExceptionsView = view.findViewById(R.id.encryptionExceptions);
        lowVersionClientsView = view.findViewById(R.id.lowVersionClients);
        View e2eVerifyButton = view.findViewById(R.id.e2eVerifyBtn);
        dataCenterView = view.findViewById(R.id.txtDataCenter);

        // Only the invite link gets this fragment's long-click handler; the event page link gets
        // its own handler further down.
        inviteLinkContentView.setOnLongClickListener(this);

        meetingTitleView.setText(MeetingUtils.getMeetingTopicDisplay());
        meetingIdTitleView.setText(ConfHelper.isWebinar() ?
            R.string.zm_lbl_webinar_id2_150183: R.string.zm_lbl_meeting_id2);
        meetingIdContentView.setText(MeetingUtils.getMeetingNumberText());
        meetingIdContentView.setContentDescription(AccessibilityUtils.spaceAdjacentDigits(
            meetingIdContentView.getText()));

        hostTitleView.setText(R.string.zm_lbl_waiting_room_chat_title_host);
        hostContentView.setText(MeetingUtils.getHostName());

        // When this flag is on, the ID text is cleared after being set, while its row stays
        // visible.
        if (FoldableConfHelper.getInstance().isConfFlagThirtyTwo()) {
            meetingIdContentView.setText("");
        }

        if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            inviteLinkContainer.setVisibility(View.VISIBLE);
            inviteLinkContentView.setText(MeetingUtils.getInviteLink());
            if (FoldableConfHelper.getInstance().isPinEnabled()) {
                inviteLinkContainer.setVisibility(View.GONE);
            }
        } else {
            inviteLinkContainer.setVisibility(View.GONE);
        }

        // An empty or null passcode hides the row. A present passcode can still be hidden by the
        // flag check or the conference context check further down.
        String password = MeetingUtils.getMeetingPassword();
        if (StringUtils.isEmptyOrNull(
            password)) {
            passwordContainer.setVisibility(View.GONE);
        } else {
            passwordContainer.setVisibility(View.VISIBLE);
            passwordContentView.setText(
                password);
            passwordContentView.setContentDescription(
                AccessibilityUtils.spaceAdjacentDigits(
                    passwordContentView.getText()));
        }

        if (FoldableConfHelper.getInstance().isConfFlagSixtyFour()) {
            passwordContainer.setVisibility(View.GONE);
        }

        // the following are hide by default.
        e2eContainer.setVisibility(View.GONE);
        participantIdContainer.setVisibility(View.GONE);
        e2eContainer.setVisibility(View.GONE);
        // These rows are hidden before the context check, so they stay hidden when the method
        // returns early.
        if (encryptionExceptionsView != null) {
            encryptionExceptionsView.setVisibility(View.GONE);
        }
        if (lowVersionClientsView != null) {
            lowVersionClientsView.setVisibility(View.GONE);
        }
        e2eVerifyButton.setVisibility(View.GONE);

        // Without a default conference context the method stops here. The security entry then gets
        // no click listener, and the event page and encryption rows keep their current state.
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        if (securitySettingView != null) {
            // Opens the security settings overview sheet and records a tracker event; does nothing
            // if the fragment has no activity.
            securitySettingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZMActivity zMActivity = (ZMActivity) getActivity();
                    if (zMActivity != null) {
                        SecuritySettingsOverviewSheet.show(zMActivity.getSupportFragmentManager());
                        AnnotationSettingsTracker.trackEvent(432, 37);
                    }
                }
            });
        }
        // The security entry is hidden when the local user is unknown, is not host or co-host, or
        // the conference is a webinar.
        CmmUser myself = CmmUserProvider.getMyself2();
        if (myself == null || !ConfHelper.isMasterOrCoHost(1, myself.getNodeId())
            || confContext.isWebinar()) {
            securitySettingView.setVisibility(View.GONE);
        } else {
            securitySettingView.setVisibility(View.VISIBLE);
        }

        // The participant ID row is shown unless the context reports no telephony support; its
        // description also goes through the digit-spacing helper.
        IDefaultConfContext confContextDefault = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContextDefault != null && confContextDefault.notSupportTelephony()) {
            participantIdContainer.setVisibility(View.GONE);
        } else {
            participantIdContainer.setVisibility(View.VISIBLE);
            participantIdContentView.setText(MeetingUtils.getParticipantId(1));
            participantIdContentView.setContentDescription(
                AccessibilityUtils.spaceAdjacentDigits(
                    participantIdContentView.getText()));
        }

        if (!confContext.isMeetingSupportInvite()) {
            inviteLinkContainer.setVisibility(View.GONE);
        }
        if (confContext.isNeedHideMeetingNumber()) {
            meetingIdContainer.setVisibility(View.GONE);
        }
        if (confContext.isNeedHideMeetingPasscode()) {
            passwordContainer.setVisibility(View.GONE);
        }
        // A non-empty event link gets a long-press handler that copies it to the clipboard. The
        // toast appears only when the activity is a ZMActivity and the copy succeeds, and the
        // handler returns true in every case, so the long press is consumed.
        String eventLink = confContext.getEventDetailLink();
        if (StringUtils.isEmptyOrNull(eventLink)) {
            eventPageContainer.setVisibility(View.GONE);
        } else {
            eventPageContentView.setText(eventLink);
            eventPageContentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ZMActivity) {
                        if (ZmMimeTypeUtils.copyText((Context) activity,
                            (CharSequence) eventLink)) {

                            ZMToast.showToast(
                                R.string.zm_meeting_info_event_page_toast_167537, ZMToast.LENGTH_LONG);
                        }
                    }
                    return true;
                }
            });
            eventPageContainer.setVisibility(View.VISIBLE);
        }

        // An end-to-end meeting shows the row, the verify button and the E2E label. Otherwise,
        // algorithm value 2 shows the row with the standard label and runs
        // showEncryptionExceptions, and any other value hides the row. Only the first case shows
        // the verify button.
        int encAlg = confContext.getConfEncryptionAlg();
        if (confContext.isE2EEncMeeting()) {
            e2eContainer.setVisibility(View.VISIBLE);
            e2eVerifyButton.setVisibility(View.VISIBLE);
            encryptionTypeView.setText(R.string.zm_encryption_enabled_e2e_211920);
            e2eVerifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onE2eVerifyClick();
                }
            });
        } else if (encAlg == 2) {
            e2eContainer.setVisibility(View.VISIBLE);
            encryptionTypeView.setText(R.string.zm_encryption_enabled_211920);
            showEncryptionExceptions();
        } else {
            e2eContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Target of the low-version clients badge click; the view argument is not used.
     */
    private void onBadgeClick(View view) {
        this.onLowVersionClientsClick();
    }

    /**
     * Chooses the data center row from the region info type. Types 2 and 3 set a fixed label and
     * return with the row visible. Type 0, and a type 1 that cannot be formatted, fall through to
     * hiding the row. Any other value returns with the row visible and its previous text.
     */
    protected void showDataCenterInfo() {
        if (dataCenterView == null) {
            return;
        }
        IDefaultConfContext defConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defConfContext == null) {
            return;
        }
        dataCenterView.setVisibility(View.VISIBLE);
        int regionInfoType = defConfContext.getDcRegionInfoType();
        // 1: own network regions, 2: hybrid network, 3: customer network, 0: hidden, others: left as is
        switch (regionInfoType) {
            case 1:
                // Type 1 checks for an attached activity before getString, then needs a non-empty
                // network region and at least one data center; failing any of these hides the row.
                if (getActivity() != null) {
                    String netType = defConfContext.getDcNetRegion();
                    if (!StringUtils.isEmptyOrNull(netType)) {
                        ArrayList<String> dataCenters = defConfContext.getDcRegions();
                        if (dataCenters.size() != 0) {
                            String format;
                            String dataCenter;
                            String lastDataCenter;
                            // Example: regions [A] use the single-region format with A and an
                            // empty last part. Regions [A, B, C] join all but the last as "A, B"
                            // and pass C as the last part. Either format receives the network
                            // region as its first argument.
                            if (dataCenters.size() == 1) {
                                format = getString(R.string.zm_lbl_in_meeting_info_data_center_zoom_network_one_160920);
                                dataCenter = dataCenters.get(0);
                                lastDataCenter = "";
                            } else {
                                format = getString(R.string.zm_lbl_in_meeting_info_data_center_zoom_network_other_160920);
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < dataCenters.size() - 1; i++) {
                                    if (i >= 1) {
                                        builder.append(", ");
                                    }
                                    builder.append(dataCenters.get(i));
                                }
                                dataCenter = builder.toString();
                                lastDataCenter = dataCenters.get(dataCenters.size() - 1);
                            }
                            String msg = String.format(format, netType, dataCenter, lastDataCenter);
                            dataCenterView.setText(msg);
                            return;
                        }
                    }
                }
                break;
            case 2:
                dataCenterView.setText(R.string.zm_lbl_in_meeting_info_data_center_hybrid_network_151960);
                return;
            case 3:
                dataCenterView.setText(R.string.zm_lbl_in_meeting_info_data_center_customer_network_151960);
                return;
            case 0:
                break;
            default:
                return;
        }
        dataCenterView.setVisibility(View.GONE);
    }
}
