/*
 * Shows the details of a call-control entry in the activity's content area and explains the
 * current call-control setting with clickable links. showCallControlDetails passes the
 * PbxDirectCallInfo through the fragment arguments. onCreateView inflates the layout and wires the
 * back control. onActivityCreated, which runs after onCreateView, reads the argument, asks the SIP
 * call-control API for its display value and fills the message text. The back control reopens
 * CallControlDialogFragment with the same item and dismisses this fragment.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.sip.server.ISIPCallAPI;
import com.belrozo.videobox.sip.server.ISIPCallControlAPI;

import us.zoom.videomeetings.R;

public class SipCallControlDetailsDialog extends ZMDialogFragment {
    private static final String TAG = "CmmPbxCallControlDetailsDialogFragment";
    private PbxDirectCallInfo callControlItem;
    private TextView messageView;

    /**
     * Returns null without showing anything when the activity is null; otherwise the fragment it
     * returns is only queued, because commit runs asynchronously.
     */
    public static SipCallControlDetailsDialog showCallControlDetails(FragmentActivity fragmentActivity, PbxDirectCallInfo pbxDirectCallInfo) {
        if (fragmentActivity == null) {
            return null;
        }
        SipCallControlDetailsDialog sipCallControlDetailsDialog = new SipCallControlDetailsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_CALL_CONTROL_ITEM", pbxDirectCallInfo);
        sipCallControlDetailsDialog.setArguments(bundle);
        // 16908290 is android.R.id.content, so the fragment is added into the activity's content
        // container under TAG.
        fragmentActivity.getSupportFragmentManager().beginTransaction().add(16908290, sipCallControlDetailsDialog, TAG).commit();
        return sipCallControlDetailsDialog;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A missing argument, SIP API or call-control API ends the fragment through
        // finishFragment(true) and returns before any text is set.
        if (getArguments() != null) {
            this.callControlItem = (PbxDirectCallInfo) getArguments().getParcelable("ARG_CALL_CONTROL_ITEM");
        }
        if (this.callControlItem == null) {
            finishFragment(true);
            return;
        }
        ISIPCallAPI sipCallApi = SipCallAccess.getSipCallApi();
        if (sipCallApi == null) {
            finishFragment(true);
            return;
        }
        ISIPCallControlAPI callControlApi = sipCallApi.getCallControlAPI();
        if (callControlApi == null) {
            finishFragment(true);
            return;
        }
        // messageView is assigned in onCreateView, which runs before this callback; it stays null
        // only if the layout has no tvMessage.
        TextView textView = this.messageView;
        if (textView != null) {
            // The tooltip string is a format with one placeholder, which is filled with the
            // display value after it passes through safeString.
            String format = String.format(getString(R.string.zm_sip_call_control_tooltip_319270), StringUtils.safeString(callControlApi.getDisplayValue()));
            // LinkMovementMethod makes taps on the linked spans reach onLinkClick.
            this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
            this.messageView.setText(HtmlLinkHelper.toLinkedText(getContext(), format, new HtmlLinkHelper.LinkClickListener() {
                @Override
                public void onLinkClick(View view, String url, String title) {
                    LinkOpener.open(SipCallControlDetailsDialog.this, url, title);
                }
            }, R.color.zm_v2_txt_action, false));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_call_control_details_dialog, viewGroup, false);
        this.messageView = (TextView) inflate.findViewById(R.id.tvMessage);
        inflate.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireActivity throws if the fragment is no longer attached; the reopened
                // dialog receives the same item before this one is dismissed.
                CallControlDialogFragment.show(SipCallControlDetailsDialog.this.requireActivity(), SipCallControlDetailsDialog.this.callControlItem);
                SipCallControlDetailsDialog.this.dismiss();
            }
        });
        return inflate;
    }
}
