/*
 * Shows where an SMS session's messages are forwarded: the forwarding extension's name and number,
 * plus that extension's caller-ID numbers, each of which can be tapped to copy it. On tablets,
 * show opens the screen inside a parent ContainerDialogFragment when allowed; otherwise it opens
 * it as a SimpleActivity. onCreateView reads the session id from the arguments, looks the session
 * up through PbxSessionManager and fills the views. It then registers a SIP listener that closes
 * the screen when SMS or PBX features turn off, and onDestroyView removes that listener.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxSessionManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;
import com.belrozo.videobox.sip.server.SipCallerIdManager;

import java.util.List;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;

public class PbxSmsForwardInfoDialog extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Argument key for the session id, written by show and read in onCreateView.
     */
    private static final String SESSION_ID_KEY = "ARG_SESSION_ID";

    /**
     * Assigned in onCreateView and compared by identity in onClick.
     */
    private ImageButton btnBack;

    private final SIPCallEventListenerUI.SimpleSIPCallEventListener pbxListener = new SIPCallEventListenerUI.SimpleSIPCallEventListener() {
        @Override
        public void OnRequestDoneForQueryPBXUserInfo(boolean success) {
            super.OnRequestDoneForQueryPBXUserInfo(success);
            // Failed queries are ignored. After a successful one, the screen closes if SMS or the
            // PBX feature is disabled.
            if (!success) {
                return;
            }
            CmmSIPCallManager zoomPBX = CmmSIPCallManager.getInstance();
            if (zoomPBX.isSmsFeatureDisabled() || PbxFeatureOptions.isPbxFeatureDisabled()) {
                dismiss();
            }
        }

        @Override
        public void OnRequestDoneForUpdatePBXFeatureOptions(boolean success, List<PhoneProtos.CmmPBXFeatureOptionBit> featureOptions) {
            super.OnRequestDoneForUpdatePBXFeatureOptions(success, featureOptions);
            if (!success) {
                return;
            }
            CmmSIPCallManager zoomPBX = CmmSIPCallManager.getInstance();
            // Closes when the updated options include bit 45 and SMS is disabled, or when the PBX
            // feature is off regardless of which bits were updated.
            if ((PbxFeatureOptions.containsFeatureBit(featureOptions, 45) && zoomPBX.isSmsFeatureDisabled())
                    || PbxFeatureOptions.isPbxFeatureDisabled()) {
                dismiss();
            }
        }

        @Override
        public void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> permissions) {
            super.OnPBXFeatureOptionsChanged(permissions);
            // A null or empty change list is ignored entirely, so the PBX-disabled check below
            // does not run in that case.
            if (permissions == null || permissions.size() == 0) {
                return;
            }
            CmmSIPCallManager zoomPBX = CmmSIPCallManager.getInstance();
            // Any one of three conditions closes the screen. For example, a change containing bit
            // 10 while isFeature10Enabled returns false closes it even when SMS is still enabled.
            if ((PbxFeatureOptions.containsFeatureBit(permissions, 45) && zoomPBX.isSmsFeatureDisabled())
                    || (PbxFeatureOptions.containsFeatureBit(permissions, 10) && !PbxFeatureOptions.isFeature10Enabled())
                    || PbxFeatureOptions.isPbxFeatureDisabled()) {
                dismiss();
            }
        }
    };

    private void copyNumber(final String number) {
        // Returns without copying for an empty number, or when the fragment has no activity or is
        // not added. The toast appears only when copyText reports success, and the title bar
        // height is passed to showToast with it.
        if (StringUtils.isEmpty(number)) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }

        CharSequence phoneNumber = number;
        if (ZmMimeTypeUtils.copyText(activity, phoneNumber)) {
            CmmSIPCallManager para = CmmSIPCallManager.getInstance();
            para.showToast(getString(R.string.zm_toast_sip_copy_number_242776), getResources().getDimensionPixelSize(R.dimen.zm_pt_titlebar_height));
        }
    }

    public static void show(Fragment fragment, String sessionId) {
        // A null fragment or an empty session id does nothing.
        if (fragment == null || StringUtils.isEmpty(sessionId)) {
            return;
        }

        Bundle args = BundleUtils.createSingleBundle(SESSION_ID_KEY, sessionId);
        // The container path needs a tablet, shouldShow allowing the tag, and a parent fragment
        // that is a ContainerDialogFragment. If any of these fails, including a parent that is not
        // a container, the code falls through and opens a SimpleActivity.
        if(DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance()) && shouldShow(fragment.getParentFragmentManager(), "ZMDialogFragment", args)) {
            PbxSmsForwardInfoDialog forwardInfoDialog = new PbxSmsForwardInfoDialog();
            forwardInfoDialog.setArguments(args);
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment instanceof ContainerDialogFragment) {
                ((ContainerDialogFragment)parentFragment).addFragment(forwardInfoDialog);
                return;
            }
        }
        SimpleActivity.show(fragment, PbxSmsForwardInfoDialog.class.getName(), args, 0, false, 1);
    }

    @Override
    public void dismiss() {
        // Every close path, including the listener callbacks and the back button, goes through
        // finishFragment(true).
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v == btnBack) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_pbx_sms_conversation_forward_info, container, false);

        btnBack = view.findViewById(R.id.btnBack);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView forwardTypeTitleView = view.findViewById(R.id.forwardTypeTitleText);
        TextView txtName = view.findViewById(R.id.txtName);
        LinearLayout layoutExtension = view.findViewById(R.id.layoutExtension);
        TextView txtExtension = view.findViewById(R.id.txtExtension);
        View panelDirectNumber = view.findViewById(R.id.panelDirectNumber);
        LinearLayout layoutDirectNumber = view.findViewById(R.id.layoutDirectNumber);

        btnBack.setOnClickListener(this);

        // On tablets the title bar is restyled with a white background, the primary text color and
        // a tablet back icon.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            txtTitle.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            btnBack = view.findViewById(R.id.btnBack);
            btnBack.setBackgroundResource(R.drawable.zm_v2_bg_small_text_btn_light);
            btnBack.setImageResource(R.drawable.zm_ic_back_tablet);
        }

        final Bundle args = getArguments();
        // Without arguments, or without a matching session that has an extension, the views keep
        // their layout defaults, but the listener is still registered below.
        if (args != null) {
            String sessionId = args.getString(SESSION_ID_KEY);
            final IPBXMessageSession session = PbxSessionManager.getInstance().getSessionById(sessionId);
            final PhoneProtos.PBXExtension extension = session == null ? null : session.getExtension();
            if (extension != null) {
                txtTitle.setText(extension.getName());
                // Only levels 3 and 2 set a forward-type title; any other level leaves the
                // layout's text as it is.
                switch (extension.getLevel()) {
                    case 3:
                        forwardTypeTitleView.setText(R.string.zm_sip_sms_lbl_forward_name_ar_261011);
                        break;
                    case 2:
                        forwardTypeTitleView.setText(R.string.zm_sip_sms_lbl_forward_name_cq_261011);
                        break;
                    default:
                        break;
                }
                txtName.setText(extension.getName());

                final String number = extension.getNumber();
                // The extension row can be copied only when the extension has a number; otherwise
                // it gets no click listener.
                if (!StringUtils.isEmpty(number)) {
                    txtExtension.setText(number);
                    layoutExtension.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            copyNumber(number);
                        }
                    });
                }

                PhoneProtos.PBXMessageContact contact = session.getContact();
                String contactNumber = contact == null ? null : contact.getPhoneNumber();
                List<PhoneProtos.SipCallerIDProto> callerIDProtos = SipCallerIdManager.getInstance().getCallerIds(extension.getId());
                // The direct-number panel is made visible only when the extension has caller IDs,
                // and one row is added per caller ID.
                if (!CollectionUtils.isEmpty(callerIDProtos)) {
                    panelDirectNumber.setVisibility(View.VISIBLE);

                    for (PhoneProtos.SipCallerIDProto callerIDProto : callerIDProtos) {
                        String numberText = CurrentUserInfo.formatPhoneNumber(callerIDProto.getNumber());
                        // A caller ID that matches the session contact's number has its formatted
                        // text wrapped in the in-use string. A null contact gives a null
                        // contactNumber to the comparison.
                        if (StringUtils.isSameNumber(contactNumber, numberText)) {
                            numberText = getString(R.string.zm_sip_sms_did_in_use_224489, numberText);
                        }

                        // Inflated with a null root, so each row uses default layout params when
                        // it is added to layoutDirectNumber.
                        View directItem = inflater.inflate(R.layout.zm_pbx_sms_conversation_forward_info_did_item, null);
                        TextView txtNumber = directItem.findViewById(R.id.txtNumber);
                        txtNumber.setText(numberText);
                        layoutDirectNumber.addView(directItem);

                        // The unformatted caller-ID number is what gets copied, not the displayed
                        // text.
                        final String item = callerIDProto.getNumber();
                        directItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                copyNumber(item);
                            }
                        });
                    }
                }
            }
        }

        // Registered on each onCreateView and removed in onDestroyView, so callbacks run only
        // while a view exists.
        CmmSIPCallManager.getInstance().addListener(pbxListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        CmmSIPCallManager.getInstance().removeListener(pbxListener);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
