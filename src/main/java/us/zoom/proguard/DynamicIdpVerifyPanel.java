/*
 * Panel presenter that shows the state of the user's Idp verification during a meeting and lets
 * the user start or retry it. The mode stored in ConfDataHelper drives everything: onRefresh reads
 * it to pick the message and button, onClick reads it to decide whether to call authenticateMyIdp,
 * and resetPanel sets it back to 0. attachToContainer must run first, because it finds the views
 * and wires the click listener that onRefresh and onClick depend on.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;

import us.zoom.videomeetings.R;

public class DynamicIdpVerifyPanel extends BaseHostedPresenter implements View.OnClickListener {

    private View closeButton;

    private Button okButton;

    private TextView infoText;

    public DynamicIdpVerifyPanel(QaItemFactory factory) {
        super(factory);
    }

    /**
     * Hands the panel layout id to host and clears the stored mode to 0, which onRefresh then
     * handles through its default branch.
     */
    private void resetPanel() {
        host.setViewType(R.layout.zm_dynamic_idp_verify_panel);
        ConfDataHelper.getInstance().setIdpVerifyPanelMode(0);
    }

    @Override
    protected String getLogTag(){
        return "ZmDynamicLegalTranscriptContainer";
    }

    @Override
    public void attachToContainer(ViewGroup container) {
        super.attachToContainer(container);
        // Without an activity the views are never looked up and no listeners are set, so the
        // fields stay null.
        if (getActivity() == null) {
            ErrorReporter.reportNullPointer("init");
            return;
        }

        this.infoText = container.findViewById(R.id.txtInfo);
        this.okButton = container.findViewById(R.id.btnOK);
        if (this.okButton != null) {
            this.okButton.setOnClickListener(this);
        }
        this.closeButton = container.findViewById(R.id.btnClose);
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(this);
        }

        onRefresh();
    }

    @Override
    public void onRefresh() {
        Activity activity = getActivity();
        if(activity == null){
            return;
        }

        // If any view is missing from the container, the refresh falls back to the same host call
        // used for an unknown mode and sets no text.
        if(this.infoText == null || this.okButton == null || this.closeButton == null){
            host.setViewType(R.layout.zm_dynamic_idp_verify_panel);
            return;
        }

        ConfDataHelper confDataHelper = ConfDataHelper.getInstance();
        int idpVerifyPanelMode = confDataHelper.getIdpVerifyPanelMode();

        String idpName = MeetingUtils.getMyIdpType();
        // Mode 1 shows the prompt with an authenticate button, but only while ConfHelper still
        // reports that authentication is required. Mode 2 shows success and hides the button. Mode
        // 3 shows failure with a retry button. Each message is formatted with the Idp name.
        switch (idpVerifyPanelMode) {
            case 1:
                if(!ConfHelper.isMyIdpAuthRequired()){
                    host.setViewType(R.layout.zm_dynamic_idp_verify_panel);
                    return;
                }
                this.infoText.setText(activity.getResources().getString(R.string.zm_idp_verify_info_auth_291884, idpName));
                this.okButton.setText(activity.getResources().getString(R.string.zm_btn_authenticate_291884));
                this.okButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.infoText.setText(activity.getResources().getString(R.string.zm_idp_verify_info_auth_success_291884, idpName));
                this.okButton.setVisibility(View.GONE);
                break;
            case 3:
                this.infoText.setText(activity.getResources().getString(R.string.zm_idp_verify_info_auth_fail_291884, idpName));
                this.okButton.setText(activity.getResources().getString(R.string.zm_btn_retry));
                this.okButton.setVisibility(View.VISIBLE);
                break;
            default:
                host.setViewType(R.layout.zm_dynamic_idp_verify_panel);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if(getActivity() == null){
            return;
        }
        if(v == this.closeButton){
            resetPanel();
        }else if(v == this.okButton){
            ConfDataHelper confDataHelper = ConfDataHelper.getInstance();
            int idpVerifyPanelMode = confDataHelper.getIdpVerifyPanelMode();

            // Modes 1 and 3 start authentication and then reset, so the stored mode is already
            // back at 0 while the request runs. In mode 2, or any other mode, the button only
            // resets.
            switch (idpVerifyPanelMode){
                case 1:
                case 3:
                    ConfInstMgr.getInstance().getDefaultConfInst().authenticateMyIdp();
                    resetPanel();
                    break;
                case 2:
                    resetPanel();
                    break;
                default:
                    resetPanel();
            }
        }else{
            return;
        }
    }
}
