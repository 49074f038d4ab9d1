/*
 * Bottom sheet offering the other sign-in verification methods. onGetContentView binds three
 * option buttons and a cancel button to this click listener. updateButtonVisibility asks the host
 * for availability and the current auth type; it runs on every resume and whenever
 * updateVisibilityIfShown finds the sheet. A click calls the matching switch method on the host
 * and then dismisses the sheet. All of this acts only when the host is a
 * ZmMultiFactorAuthActivity; on any other host the buttons keep their layout visibility and a
 * click only dismisses.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.login.ZmMultiFactorAuthActivity;

import us.zoom.videomeetings.R;

public class MfaTryAnotherBottomSheet extends ZMBaseBottomSheetFragment implements View.OnClickListener {
    /**
     * The same tag is used to show, find and dismiss the sheet, so only instances added through
     * show are reached by the static helpers.
     */
    public static final String TAG = "ZmMultiFactorAuthTryAnotherBottomSheet";
    
    private TextView authAppButton;
    private TextView recoveryButton;
    private TextView smsButton;
    private TextView cancelButton;
    
    /**
     * Does nothing when the manager is null or holds no fragment under TAG; the cast assumes
     * whatever sits under TAG is this class.
     */
    public static void updateVisibilityIfShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        
        MfaTryAnotherBottomSheet fragment =
            (MfaTryAnotherBottomSheet)fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.updateButtonVisibility();
        }
    }
    
    /**
     * Each option shows only when the host reports it available and the current type is not the
     * value paired with it: 1 for the auth app, 4 for recovery, 2 for SMS. For example, with
     * current type 2 and SMS available, the SMS button is hidden. This relies on the button fields
     * set in onGetContentView.
     */
    private void updateButtonVisibility() {
        if (getActivity() instanceof ZmMultiFactorAuthActivity) {
            ZmMultiFactorAuthActivity activity = (ZmMultiFactorAuthActivity)getActivity();
            authAppButton.setVisibility(
                activity.isAuthAppAvailable() && activity.getCurrentAuthType()
                != 1 ? View.VISIBLE
                : View.GONE);
            recoveryButton.setVisibility(
                activity.isRecoveryCodeAvailable() && activity.getCurrentAuthType()
                != 4 ? View.VISIBLE
                : View.GONE);
            smsButton.setVisibility(
                activity.isSmsAvailable() && activity.getCurrentAuthType()
                != 2 ? View.VISIBLE
                : View.GONE);
        }
    }

    /**
     * Delegates to the base helper with TAG and returns what it reports.
     */
    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZMBaseBottomSheetFragment.dismiss(fragmentManager, TAG);
    }

    /**
     * showNow commits at once, so the sheet can be found by TAG as soon as this returns;
     * shouldShow decides whether a new one is added.
     */
    public static void show(FragmentManager fragmentManager) {
        if (shouldShow(fragmentManager, TAG, null)) {
            MfaTryAnotherBottomSheet fragment = new MfaTryAnotherBottomSheet();
            fragment.showNow(fragmentManager, TAG);
        }
    }
    
    @Override
    public void onClick(View v) {
        // Without an activity the click is ignored and the sheet stays open.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        if (v == authAppButton) {
            if (activity instanceof ZmMultiFactorAuthActivity) {
                ((ZmMultiFactorAuthActivity)activity).switchToAuthApp();
            }
        } else if (v == recoveryButton) {
            if (activity instanceof ZmMultiFactorAuthActivity) {
                ((ZmMultiFactorAuthActivity)activity).switchToRecoveryCode();
            }
        } else if (v == smsButton) {
            if (activity instanceof ZmMultiFactorAuthActivity) {
                ((ZmMultiFactorAuthActivity)activity).switchToSms();
            }
        }
        // Every click that reaches here closes the sheet, including cancel, which has no branch of
        // its own.
        dismiss();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @Override
    public View onGetContentView(
                                 LayoutInflater inflater,
                                 ViewGroup container) {
        View view =
            inflater.inflate(R.layout.zm_layout_mfa_try_another_bottom_sheet, container, false);
        
        // Cancel is bound like the others but only leads to the dismiss at the end of onClick.
        authAppButton = view.findViewById(R.id.btnAuthApp);
        recoveryButton = view.findViewById(R.id.btnRecovery);
        smsButton = view.findViewById(R.id.btnSms);
        cancelButton = view.findViewById(R.id.btnCancel);
        
        authAppButton.setOnClickListener(this);
        recoveryButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        
        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume makes the options match the host's state after the user comes
        // back from elsewhere.
        updateButtonVisibility();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
