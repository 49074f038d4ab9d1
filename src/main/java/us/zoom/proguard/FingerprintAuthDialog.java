/*
 * Shows a cancelable fingerprint prompt and passes its outcome to the shared FingerprintHelper.
 * show() stores the login flag in the fragment arguments. onAttach fetches the helper and hands it
 * the host activity, and onCreateDialog builds the view and reads the flag. onResume starts a scan
 * and onPause stops it, so a scan runs only while the dialog is resumed, and onDestroy releases
 * the helper. The callbacks switch the same view between a hint state and a mismatch state, and
 * they close the dialog on success or error.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class FingerprintAuthDialog extends ZMDialogFragment {
    private static final String TAG = "FingerprintAuthenticationDialog";
    /**
     * Argument key read in onCreateDialog; when there are no arguments, isLogin keeps its default
     * of true.
     */
    private static final String KEY_IS_LOGIN = "isLogin";

    /**
     * Set in onAttach before any other lifecycle step, and later lifecycle methods and callbacks
     * rely on it being set there.
     */
    private FingerprintHelper fingerprintHelper;

    private LinearLayout buttonLayout;
    /**
     * Kept so both callbacks can change the button row's gravity and width in place and then apply
     * them again; the cast needs ll_button's parent to be a LinearLayout.
     */
    private LinearLayout.LayoutParams buttonLayoutParams;
    private TextView titleText;
    private TextView descText;
    private TextView passwdButton;
    private View cancelButton;
    /**
     * Decides whether the enter-password button shows after a mismatch.
     */
    private boolean isLogin = true;

    public FingerprintAuthDialog() {
        super();
        setCancelable(true);
    }

    /**
     * Inflates through a themed wrapper so the layout's attributes resolve against the round-rect
     * style, and fills the view fields the callbacks later edit; it runs from onCreateDialog,
     * which comes before onResume starts a scan.
     */
    private View createContentView() {
        View v = View.inflate(new ContextThemeWrapper(getActivity(),
                R.style.ZMDialog_Material_RoundRect), R.layout.zm_fingerprint_authentication_dialog, null);

        buttonLayout = (LinearLayout)v.findViewById(R.id.ll_button);
        buttonLayoutParams = (LinearLayout.LayoutParams)buttonLayout.getLayoutParams();
        descText = (TextView)v.findViewById(R.id.txtDesc);
        titleText = (TextView)v.findViewById(R.id.txtTitle);
        passwdButton = (TextView)v.findViewById(R.id.btn_enter_passwd);
        cancelButton = v.findViewById(R.id.btn_cancel);

        passwdButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses first, so the prompt is already closing when the helper is told to
                // start password entry.
                dismiss();
                if (fingerprintHelper != null) {
                    fingerprintHelper.onEnterPasswordClicked();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    /**
     * A null activity means no dialog is shown; TAG is the fragment-manager tag.
     */
    public static void show(ZMActivity parentActivity, boolean isLogin) {
        if (parentActivity == null) {
            return;
        }
        FingerprintAuthDialog fragment = new FingerprintAuthDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_LOGIN, isLogin);
        fragment.setArguments(bundle);
        fragment.show(parentActivity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        fingerprintHelper = FingerprintHelper.getInstance();
        fingerprintHelper.attachActivity((ZMActivity)activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dlg = new CustomAlertDialog.Builder(getActivity())
                .setTheme(R.style.ZMDialog_Material_RoundRect)
                .setCancelable(true)
                .setView(createContentView()).create();
        // A touch outside the dialog cancels it, the same as the cancel button.
        dlg.setCanceledOnTouchOutside(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isLogin = bundle.getBoolean(KEY_IS_LOGIN);
        }
        return dlg;
    }

    @Override
    public void onDestroy() {
        // Release in onDestroy pairs with the attach done in onAttach.
        fingerprintHelper.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because listening stops on pause, each resume starts a fresh authenticate call with a
        // new callback.
        fingerprintHelper.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!fingerprintHelper.isAvailable()) {
            dismiss();
            return;
        }

        fingerprintHelper.authenticate(new FingerprintHelper.FingerprintCallback() {
            // Belongs to one callback instance, so it starts false on every resume; it decides
            // whether an error shows a follow-up dialog.
            boolean authFailed;

            @Override
            public void onAuthenticateError(int how, CharSequence reason) {
                ZMLog.i(TAG, "callFingerPrintVerify, onAuthenticateError =" + reason);
                if (how == 1) { // error code 1 clears the saved fingerprint login data
                    LoginSession loginSession = LoginSession.getInstance();
                    if (loginSession != null) {
                        loginSession.setEnabled(false);
                        loginSession.setUserName("");
                        loginSession.setPassword("");
                        loginSession.save();
                    }
                }
                // The saved login data is cleared even when the fragment is not resumed; only the
                // UI steps below need it to be resumed.
                if (!isResumed()) {
                    return;
                }

                // Allowing state loss lets the dismiss go through even if the callback arrives
                // after the fragment's state was saved.
                dismissAllowingStateLoss();
                // An error with no earlier mismatch closes silently; after a mismatch, code 1
                // shows the fingerprint-changed message and any other code shows the platform
                // reason text.
                if (!authFailed) {
                    return;
                }

                if (getActivity() instanceof ZMActivity) {
                    final ZMActivity activity = (ZMActivity)getActivity();
                    if (how == 1) {
                        DialogFactory.showDialog(activity, R.string.zm_fingerpring_change_msg_291958, R.string.zm_btn_ok);
                    } else {
                        DialogFactory.showOkDialog(activity, null, reason.toString(), R.string.zm_btn_ok, null);
                    }
                }
            }

            @Override
            public boolean isHostAdded() {
                // Lets the helper check that the fragment is still attached before it delivers
                // results.
                return isAdded();
            }

            @Override
            public void onAuthenticateStart() {
                ZMLog.i(TAG, "callFingerPrintVerify, onAuthenticateStart");
            }

            @Override
            public void onInSecurity() {
                ZMLog.i(TAG, "callFingerPrintVerify, onInSecurity");
            }

            @Override
            public void onNoEnroll() {
                ZMLog.i(TAG, "callFingerPrintVerify, onNoEnroll");
            }

            @Override
            public void onSupport() {
                ZMLog.i(TAG, "callFingerPrintVerify, onSupport");
            }

            @Override
            public void onNoHardwareDetected() {
                ZMLog.i(TAG, "callFingerPrintVerify, onNoHardwareDetected");
            }

            @Override
            public void onAuthenticateSucceeded(FingerprintManager.AuthenticationResult result) {
                ZMLog.i(TAG, "callFingerPrintVerify, onAuthenticateSucceeded");
                // Closes the prompt before the helper acts on the successful result.
                dismissAllowingStateLoss();
                if (fingerprintHelper != null) {
                    fingerprintHelper.onAuthenticated(result);
                }
            }

            @Override
            public void onAuthenticateHelp(int how, CharSequence reason) {
                // Hint state: title shown, password button hidden, button row and cancel button
                // stretched to full width, and the platform hint shown in the primary text colour.
                titleText.setVisibility(View.VISIBLE);
                passwdButton.setVisibility(View.GONE);
                buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                buttonLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                buttonLayout.setLayoutParams(buttonLayoutParams);
                LinearLayout.LayoutParams btnLp = (LinearLayout.LayoutParams)cancelButton.getLayoutParams();
                btnLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                cancelButton.setLayoutParams(btnLp);
                descText.setText(reason);
                descText.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
                Context ctx = getContext();
                if (ctx != null) {
                    // Clearing first stops any shake still running, so every new message starts
                    // the shake from the beginning.
                    descText.clearAnimation();
                    Animation animShake = AnimationUtils.loadAnimation(ctx, R.anim.zm_shake);
                    descText.startAnimation(animShake);
                }
                ZMLog.i(TAG, "callFingerPrintVerify, onAuthenticateHelp=" + reason);
            }

            @Override
            public void onAuthenticateFailed() {
                ZMLog.i(TAG, "callFingerPrintVerify, onAuthenticateFailed");
                // Marks a mismatch so a later error explains itself to the user instead of closing
                // silently.
                authFailed = true;
                titleText.setVisibility(View.GONE);
                // Mismatch state: the password option appears only when the dialog was opened for
                // login, with the row right-aligned and the buttons wrapping their content.
                passwdButton.setVisibility(isLogin? View.VISIBLE : View.GONE);
                buttonLayoutParams.gravity = Gravity.RIGHT;
                buttonLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                buttonLayout.setLayoutParams(buttonLayoutParams);
                LinearLayout.LayoutParams btnLp = (LinearLayout.LayoutParams)cancelButton.getLayoutParams();
                btnLp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                cancelButton.setLayoutParams(btnLp);
                descText.setText(R.string.zm_alert_fingerprint_mismatch_22438);
                // Opaque red in ARGB, which sets the mismatch text apart from the primary colour
                // used for hints.
                descText.setTextColor(0xffff0000);
                Context ctx = getContext();
                if (ctx != null) {
                    descText.clearAnimation();
                    Animation animShake = AnimationUtils.loadAnimation(ctx, R.anim.zm_shake);
                    descText.startAnimation(animShake);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
