/*
 * Asks the user how to handle a call-control request from another app, passed in as a
 * PbxDirectCallInfo argument. show adds the fragment to the activity's content container.
 * onCreateView then inflates the layout, wires the OK, cancel and details text views, and adds one
 * radio button per option from CallControlManager. onActivityCreated runs after that, so the views
 * exist when it reads the request, closes at once if there is none, and puts the app name into the
 * title and content. A click opens the details, rejects the request, or, on OK, may save the
 * chosen option before accepting or rejecting and then completing the request.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.sip.server.ISIPCallAPI;
import com.belrozo.videobox.sip.server.ISIPCallControlAPI;

import java.util.List;

import us.zoom.videomeetings.R;

public class CallControlDialogFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * show writes the argument under the same literal string, so the two must stay equal.
     */
    private static final String ARG_CALL_CONTROL_ITEM = "ARG_CALL_CONTROL_ITEM";
    /**
     * Also used as the fragment tag in show.
     */
    private static final String TAG = "CmmPbxCallControlDialogFragment";
    @Nullable
    private PbxDirectCallInfo callControlItem;
    @Nullable
    private TextView cancelView;
    @Nullable
    private TextView contentView;
    @Nullable
    private TextView detailsView;
    @Nullable
    private RadioGroup optionsGroup;
    /**
     * Indexed the same way as the radio button IDs, which are 0 to size minus 1.
     */
    @Nullable
    private List<com.belrozo.videobox.sip.server.CallControlManager.Option> options;
    @Nullable
    private TextView okView;
    /**
     * Null until the user checks a radio button, and OK does nothing while it is null.
     */
    @Nullable
    private com.belrozo.videobox.sip.server.CallControlManager.Option selectedOption;
    @Nullable
    private TextView titleView;

    private void onCallCancelled(@NonNull PbxDirectCallInfo pbxDirectCallInfo) {
        // Rejects by the request's command, then reports that the UI rejected it.
        com.belrozo.videobox.sip.server.CallControlManager.getInstance().rejectCommand(pbxDirectCallInfo.getCmd());
        CmmPBXThirdPartyResHelper.INSTANCE.reportUiReject(pbxDirectCallInfo);
    }

    private void applyAndFinish() {
        // Completes with the current item, then closes the fragment; both OK outcomes end here.
        com.belrozo.videobox.sip.server.CallControlManager.getInstance().completeRequest(this.callControlItem);
        finishFragment(true);
    }

    public static CallControlDialogFragment show(FragmentActivity fragmentActivity, @NonNull PbxDirectCallInfo pbxDirectCallInfo) {
        // Returns null for a null activity, so callers must handle a null result.
        if (fragmentActivity == null) {
            return null;
        }
        CallControlDialogFragment callControlDialogFragment = new CallControlDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_CALL_CONTROL_ITEM", pbxDirectCallInfo);
        callControlDialogFragment.setArguments(bundle);
        // Added as an ordinary fragment inside android.R.id.content, not shown as a separate
        // dialog window; commit runs asynchronously.
        fragmentActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, callControlDialogFragment, "CmmPbxCallControlDialogFragment").commit();
        return callControlDialogFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getArguments() != null) {
            this.callControlItem = (PbxDirectCallInfo) getArguments().getParcelable(ARG_CALL_CONTROL_ITEM);
        }
        // Without a request there is nothing to decide, so the fragment closes before any text is
        // set.
        if (this.callControlItem == null) {
            finishFragment(true);
            return;
        }
        TextView title = this.titleView;
        if (title != null) {
            // The app name fills the format argument in both the title and the content string.
            title.setText(String.format(getString(R.string.zm_sip_call_control_dialog_title_277291), this.callControlItem.getAppName()));
        }
        TextView content = this.contentView;
        if (content != null) {
            content.setText(String.format(getString(R.string.zm_sip_call_control_dialog_content_263745), this.callControlItem.getAppName()));
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISIPCallAPI callApi;
        ISIPCallControlAPI controlApi;
        int id = view.getId();
        if (id == R.id.tvDetails) {
            SipCallControlDetailsDialog.showCallControlDetails(requireActivity(), this.callControlItem);
            // Closing here neither accepts nor rejects the request; the details dialog takes it
            // over.
            dismiss();
        } else if (id == R.id.tvCancel) {
            PbxDirectCallInfo pbxDirectCallInfo = this.callControlItem;
            if (pbxDirectCallInfo != null) {
                onCallCancelled(pbxDirectCallInfo);
            }
            // The fragment closes even when there is no item to reject.
            finishFragment(true);
        } else if (id == R.id.tvOk) {
            com.belrozo.videobox.sip.server.CallControlManager.Option option = this.selectedOption;
            if (option == null) {
                return;
            }
            // Persistent choices are saved before acting on them. If the SIP API is unavailable,
            // the method returns and the dialog stays open with the request still undecided.
            if (option.isPersistent()) {
                callApi = SipCallAccess.getSipCallApi();
                if (callApi == null) {
                    return;
                }
                controlApi = callApi.getCallControlAPI();
                if (controlApi != null && this.callControlItem != null) {
                    // The action flag and the remember flag both come from the option's value,
                    // through Option's static converters.
                    controlApi.saveCallControlSetting(this.callControlItem.getAppId(), this.callControlItem.getAppName(), com.belrozo.videobox.sip.server.CallControlManager.Option.toActionFlag(this.selectedOption.getValue()), com.belrozo.videobox.sip.server.CallControlManager.Option.toRememberFlag(this.selectedOption.getValue()), this.callControlItem.getBindCode());
                }
            }
            // An allowed option accepts the request; any other option rejects it through the same
            // path as cancel.
            if (this.selectedOption.isAllowed()) {
                com.belrozo.videobox.sip.server.CallControlManager.getInstance().acceptRequest(this.callControlItem);
            } else {
                PbxDirectCallInfo callInfo = this.callControlItem;
                if (callInfo != null) {
                    onCallCancelled(callInfo);
                }
            }
            // Runs after both the accept and the reject path, so the request is always completed
            // once OK gets this far.
            applyAndFinish();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_call_control_dialog, viewGroup, false);
        this.titleView = (TextView) inflate.findViewById(R.id.tvTitle);
        this.detailsView = (TextView) inflate.findViewById(R.id.tvDetails);
        this.contentView = (TextView) inflate.findViewById(R.id.tvContent);
        this.optionsGroup = (RadioGroup) inflate.findViewById(R.id.rgOptions);
        this.okView = (TextView) inflate.findViewById(R.id.tvOk);
        this.cancelView = (TextView) inflate.findViewById(R.id.tvCancel);
        TextView ok = this.okView;
        if (ok != null) {
            ok.setOnClickListener(this);
        }
        TextView cancel = this.cancelView;
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }
        TextView details = this.detailsView;
        if (details != null) {
            details.setOnClickListener(this);
        }
        if (this.optionsGroup != null) {
            // Options are read once, when the view is created; later changes in the manager do not
            // add buttons.
            this.options = com.belrozo.videobox.sip.server.CallControlManager.getInstance().getOptions();
            int i = 0;
            while (i < this.options.size()) {
                RadioButton radioButton = new RadioButton(requireContext(), null, 0, R.style.CallControlDialogOptionsRadio);
                // The button ID is the list index, which lets the listener map back to an option.
                // With three options, the IDs are 0, 1 and 2.
                radioButton.setId(i);
                radioButton.setText(this.options.get(i).getLabel());
                radioButton.setClickable(true);
                // Each option takes the full width and its own height, so the options stack
                // vertically.
                this.optionsGroup.addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                i++;
            }
            this.optionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override // android.widget.RadioGroup.OnCheckedChangeListener
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    CallControlDialogFragment callControlDialogFragment = CallControlDialogFragment.this;
                    // checkedId is the button id, which equals the option index set above.
                    callControlDialogFragment.selectedOption = callControlDialogFragment.options.get(checkedId);
                }
            });
        }
        return inflate;
    }
}
