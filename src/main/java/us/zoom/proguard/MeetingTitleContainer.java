/*
 * Fills in the in-meeting title bar: a text view, an encryption icon and a drop-down icon that
 * attachToContainer finds. updateMeetingInfo does nothing until those views exist. It picks the
 * title text, chooses light or dark drawables, sets the encryption icon from the E2E flag, the
 * encryption algorithm and the unencrypted-data and unsigned-participant status, and builds the
 * container's accessibility description in the same pass. With notifyInfoListener the container
 * opens the meeting-info bottom sheet on click; without it, the drop-down is transparent and the
 * encryption icon is hidden.
 */
package us.zoom.proguard;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MeetingTitleContainer extends ZmBaseContainer {
    private static final String TAG = "ZmMeetingTitleContainer";

    /**
     * These three views stay null until attachToContainer runs.
     */
    TextView meetingNumberText;
    ImageView encryptionIcon;
    ImageView dropDownIcon;

    @Override
    public void attachToContainer(@NonNull ViewGroup viewGroup) {
        super.attachToContainer(viewGroup);
        meetingNumberText = (TextView) viewGroup.findViewById(R.id.txtMeetingNumber);
        encryptionIcon = (ImageView) viewGroup.findViewById(R.id.encryption);
        dropDownIcon = (ImageView) viewGroup.findViewById(R.id.dropDown);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * isUserThemeLightMode selects the drawables meant for a light theme; otherwise the _on_dark
     * variants are used.
     */
    public void updateMeetingInfo(boolean notifyInfoListener, boolean isUserThemeLightMode) {
        // Bail out before any lookups if attachToContainer has not run or a view id was not found.
        if (meetingNumberText == null || encryptionIcon == null || dropDownIcon == null) {
            return;
        }

        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfTopTitleModel.class.getName());
        if (confTopTitleModel == null) {
            return;
        }
        confTopTitleModel.getConfParams();

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }

        meetingNumberText.setVisibility(View.VISIBLE);

        // The E2E title is used only when meeting focus is not suppressed; otherwise
        // updateTitleText picks among the other titles.
        if (confContext.isE2EEncMeeting() && !ConfHelper.isMeetingFocusSuppressed()) {
            updateTitleText(activity, true);
        } else {
            updateTitleText(activity, false);
        }

        // The description is built in this order: title text, optional info labels, encryption
        // label, then the exceptions note. For example, an ECB meeting with the info listener
        // reads title, info label, detail label and ECB label, each followed by ", ".
        StringBuilder sb = new StringBuilder();

        sb.append(meetingNumberText.getText());
        sb.append(", ");

        // information title
        if (notifyInfoListener) {
            sb.append(activity.getString(R.string.zm_lbl_meeting_info));
            sb.append(", ");
            sb.append(activity.getString(R.string.zm_sip_sms_session_member_item_detail_desc_137657));
            sb.append(", ");
        }

        int dropDownIconRes;
        int encryptionEcbRes;
        int encryptionGcmRes;
        int encryptionE2eRes;
        if (isUserThemeLightMode) {
            dropDownIconRes = R.drawable.ic_drop_down;
            encryptionEcbRes = R.drawable.ic_encryption_ecb;
            encryptionGcmRes = R.drawable.ic_encryption_gcm;
            encryptionE2eRes = R.drawable.ic_encryption_e2e;
        } else {
            dropDownIconRes = R.drawable.ic_drop_down_on_dark;
            encryptionEcbRes = R.drawable.ic_encryption_ecb_on_dark;
            encryptionGcmRes = R.drawable.ic_encryption_gcm_on_dark;
            encryptionE2eRes = R.drawable.ic_encryption_e2e_on_dark;
        }

        // Without the info listener a transparent drawable takes the arrow's place.
        Drawable dropDownIcon =  activity.getDrawable(
                notifyInfoListener ? dropDownIconRes : R.drawable.zm_transparent);
        if (dropDownIcon != null) {
            dropDownIcon.setBounds(0, 0, dropDownIcon.getMinimumWidth(), dropDownIcon.getMinimumHeight());
        }

        // encryption title
        boolean isE2EEnc = false;
        // The E2E flag is read again from the conference context for the icon choice.
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null) {
            isE2EEnc = defaultConfContext.isE2EEncMeeting();
        }
        boolean isUnencryptedData = false;
        Drawable encryptionIcon;
        if (isE2EEnc) {
            encryptionIcon = activity.getDrawable(encryptionE2eRes);
            sb.append(activity.getString(R.string.zm_e2e_meeting_encryption_msg_171869));
            sb.append(", ");
        } else {
            // Algorithm 1 gets the ECB label and icon, and 2 the GCM label and icon. Any other
            // value gets a transparent icon and no label.
            switch (confContext.getConfEncryptionAlg()) {
                case 1:
                    sb.append(activity.getString(R.string.zm_lbl_encryption_ecb_155209));
                    sb.append(", ");
                    encryptionIcon = activity.getDrawable(encryptionEcbRes);
                    break;
                case 2:
                    sb.append(activity.getString(R.string.zm_lbl_encryption_gcm_155209));
                    sb.append(", ");
                    // if has unencrypted data, we display unencrypted icon,
                    // so that user know some data is not encrypted
                    isUnencryptedData = ConfInstMgr.getInstance().getDefaultConfStatus().hasUnencryptedData();
                    encryptionIcon = activity.getDrawable(isUnencryptedData ? R.drawable.ic_unencrypted : encryptionGcmRes);
                    break;
                default:
                    encryptionIcon = activity.getDrawable(R.drawable.zm_transparent);
                    break;
            }
        }

        boolean isExceptions = false;
        // Unsigned mesh participants replace whatever icon was chosen above, including the E2E
        // one, with the unencrypted icon.
        if (ConfInstMgr.getInstance().getDefaultConfStatus().hasMeshUnSignedParticipants()) {
            isExceptions = true;
            encryptionIcon = activity.getDrawable(R.drawable.ic_unencrypted);
        }

        // The exceptions note is the last part and has no trailing separator.
        if (isUnencryptedData || isExceptions) {
            sb.append(activity.getString(R.string.zm_has_excptions_ax_421788));
        }

        if (encryptionIcon != null) {
            encryptionIcon.setBounds(0, 0, encryptionIcon.getMinimumWidth(), encryptionIcon.getMinimumHeight());
        }

        this.encryptionIcon.setVisibility(View.VISIBLE);
        this.encryptionIcon.setBackground(encryptionIcon);
        this.dropDownIcon.setVisibility(View.VISIBLE);
        this.dropDownIcon.setBackground(dropDownIcon);

        // Without a container the icons are still updated, but no click listener or description is
        // set.
        if (mContainer == null) {
            return;
        }

        if (notifyInfoListener) {
            mContainer.setOnClickListener(v ->
                    NewInMeetingInfoBottomSheet.show(activity.getSupportFragmentManager()));
        } else {
            // Hidden here right after being made visible above, so the icon only shows when the
            // info listener is on.
            this.encryptionIcon.setVisibility(View.GONE);
        }
        mContainer.setContentDescription(sb.toString());
    }

    /**
     * E2E gets a fixed title at 14sp. When focus is suppressed, the name from
     * BoServiceHelper.getMyBoMeetingName is shown at 16sp, with null becoming a safe string.
     * Otherwise tablets and landscape phones show the app name unless the device is RealWear,
     * other cases show the meeting-info title, and a non-empty foldable title overrides both.
     */
    private void updateTitleText(ZMActivity activity, boolean isE2E) {
        if (isE2E) {
            meetingNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            meetingNumberText.setText(R.string.zm_e2e_meeting_title_171869);
        } else if (ConfHelper.isMeetingFocusSuppressed()) {
            meetingNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            meetingNumberText.setText(StringUtils.safeString(BoServiceHelper.getMyBoMeetingName(2)));
        } else {
            meetingNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if ((DeviceUtils.isTablet(activity) || !DeviceUtils.isPortrait(activity)) && !DeviceModelUtils.isRealWearDevice()) {
                meetingNumberText.setText(R.string.zm_app_name);
            } else {
                meetingNumberText.setText(R.string.zm_title_meeting_info_211508);
            }
            String title = FoldableConfHelper.getInstance().getTitle();
            if (!StringUtils.isEmptyOrNull(title)) {
                meetingNumberText.setText(title);
            }
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
