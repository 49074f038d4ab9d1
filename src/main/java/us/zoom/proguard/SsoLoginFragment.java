/*
 * Single sign-on screen that takes either a company domain prefix, joined with the workspace
 * postfix shown beside it, or an email address; uiMode decides which input is visible. Text
 * watchers enable continue only for a non-blank domain or a well-formed email. The continue button
 * and the editor action key both lead to onContinueClick, and the back button leads to
 * onBackPressed. In domain mode the URL is either loaded at once through the primary SSO handler
 * or, when adding a vanity URL, first checked by the login app, whose answer arrives in
 * onCheckyVanityUrl while a waiting dialog shows. The vanity listener is registered in initViews
 * and removed in onDestroyView, and uiMode and the vanity flag are kept in the saved-state bundle.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.SignupActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Sign-in with SSO, either by company domain or by e-mail address.
 */
public class SsoLoginFragment extends BaseFragment implements
    View.OnClickListener,
    PTUI.ICheckVanityUrlListener {

    /**
     * Used both when show adds the fragment and when dismiss and onBackPressed look it up for
     * removal.
     */
    public static final String TAG_FRAGMENT = "MMSSOLoginFragment";

    private static final String KEY_UI_MODE = "uiMode";
    /**
     * Also the argument key that show writes and initViews reads.
     */
    private static final String KEY_IS_ADD_VANITY_URL = "isAddVanityURL";
    /**
     * Values of uiMode; any other value matches neither branch in onContinueClick or
     * onBackPressed.
     */
    private static final int MODE_DOMAIN = 1;
    private static final int MODE_EMAIL = 2;
    
    private EditText domainEdit;
    private EditText emailEdit;
    private TextView emailErrorHint;
    private TextView domainErrorHint;

    private Button unknownDomainButton;
    private Button continueButton;

    private TextView ssoDomainText;

    private View domainInputLayout;
    private View domainErrorLine;
    private View domainNormalLine;
    private View domainHintNormal;

    private View emailInputLayout;
    private View emailHintNormal;

    private TextView titleText;

    private View ssoDomainLayout;
    private View backButton;

    private View downArrowImage;

    private int uiMode = MODE_DOMAIN;

    /**
     * Selects the add-URL flow: the title changes and continue checks the URL before loading it.
     */
    private boolean isAddVanityUrl = false;

    /**
     * Set just before checkVanityUrl and read back in onCheckyVanityUrl, so the callback acts on
     * the URL that was checked.
     */
    private String vanityUrl;

    /**
     * Shared by both inputs: any editor action, whatever its actionId, hides the keyboard and
     * takes the continue path; returning true consumes the action.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            KeyboardUtils.hideKeyboard(getActivity(), v);
            onContinueClick();
            return true;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        
        // Restored before initViews runs, so a fragment recreated in email mode shows the email
        // input.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        
        View view = inflater.inflate(R.layout.zm_mm_login_sso, container, false);
        // Consuming every touch keeps taps from reaching views under this fragment, which show
        // adds over the activity content.
        view.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        
        FragmentActivity activity = getActivity();
        // Turned off here and back on in dismiss.
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).setAxForLoginView(false);
        }

        return initViews(view);
    }

    @Override
    public void onDestroyView() {
        // Drops the listener added in initViews and closes any waiting dialog still open from a
        // pending check.
        PTUI.getInstance().removeCheckVanityUrlListener(this);
        ZMDialogFragment.dismiss(getFragmentManager(), "MMSSOLoginFragmentwaiting");
        
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_UI_MODE, uiMode);
        outState.putBoolean(KEY_IS_ADD_VANITY_URL, isAddVanityUrl);
    }
    
    private void restoreState(Bundle savedInstanceState) {
        uiMode = savedInstanceState.getInt(KEY_UI_MODE);
        isAddVanityUrl = savedInstanceState.getBoolean(KEY_IS_ADD_VANITY_URL);
    }

    private View initViews(View view) {
        Bundle arguments = getArguments();
        // Read after restoreState, so the flag from the arguments wins over the saved one.
        if (arguments != null) {
            isAddVanityUrl = arguments.getBoolean(KEY_IS_ADD_VANITY_URL);
        }

        // Initialize components
        titleText = (TextView) view.findViewById(R.id.txtTitle);

        domainInputLayout = view.findViewById(R.id.layoutInputDomain);
        domainErrorLine = view.findViewById(R.id.viewLineDomainError);
        domainNormalLine = view.findViewById(R.id.viewLineDomainNormal);
        domainErrorHint = (TextView) view.findViewById(R.id.viewHintDomainError);
        domainHintNormal = view.findViewById(R.id.viewHintDomainNormal);

        emailInputLayout = view.findViewById(R.id.layoutInputEmail);
        emailErrorHint = (TextView) view.findViewById(R.id.viewHintEmailError);
        emailHintNormal = view.findViewById(R.id.viewHintEmailNormal);

        unknownDomainButton = (Button) view.findViewById(R.id.btnUnknowCompanyDomain);
        ssoDomainLayout = view.findViewById(R.id.llSsoDomain);

        domainEdit = (EditText) view.findViewById(R.id.edtDomail);
        emailEdit = (EditText) view.findViewById(R.id.edtEmail);
        continueButton = (Button) view.findViewById(R.id.btnContinue);

        ssoDomainText = (TextView) view.findViewById(R.id.txtSsoDomain);

        backButton = view.findViewById(R.id.btnBack);
        downArrowImage = view.findViewById(R.id.imgDownArrow);

        titleText.setText(isAddVanityUrl ? R.string.zm_domains_add_url_200642
            : R.string.zm_signin_sso_title_442801);
        downArrowImage.setVisibility(View.VISIBLE);
        // The arrow is shown only when the login app allows workspace switching, the same check
        // onSsoDomainClick makes.
        downArrowImage.setVisibility(ZmPTApp.getInstance().getLoginApp().enableWorkspaceSwitch(false) ? View.VISIBLE : View.GONE);

        ssoDomainLayout.setOnClickListener(this);

        // Called once the views are bound, since loadWorkspace returns early while they are null.
        loadWorkspace();

        unknownDomainButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        domainEdit.setOnEditorActionListener(editorActionListener);
        emailEdit.setOnEditorActionListener(editorActionListener);

        domainEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears a domain error set by showError.
                updateDomainState(true);

                if (uiMode == MODE_DOMAIN) {
                    // Domain text only drives the button in domain mode; in email mode the email
                    // rule governs it.
                    continueButton.setEnabled(s.length() > 0);
                }
            }
        });
        emailEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing clears an email error; the status is ignored when valid is true.
                updateEmailState(true, 0);

                if (uiMode == MODE_EMAIL) {
                    continueButton.setEnabled(StringUtils.isValidEmail(s.toString()));
                }                
            }
        });
        // Mirrors the switch in toggleInputMode for a recreated fragment, but without requesting
        // focus or the keyboard.
        if (uiMode == MODE_EMAIL) {
            unknownDomainButton.setText(R.string.zm_sso_signin_email_hint_216537);
            domainInputLayout.setVisibility(View.GONE);
            emailInputLayout.setVisibility(View.VISIBLE);
            continueButton.setEnabled(StringUtils.isValidEmail(emailEdit.getText().toString()));
        }
        PTUI.getInstance().addCheckVanityUrlListener(this);

        return view;
    }

    /**
     * A null manager shows nothing; the fragment is added over android.R.id.content rather than
     * replacing it.
     */
    public static void show(FragmentManager fragmentManager, boolean isAddVanityUrl) {
        if (fragmentManager == null) {
            return;
        }
        SsoLoginFragment fragment = new SsoLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_ADD_VANITY_URL, isAddVanityUrl);
        fragment.setArguments(bundle);
        fragmentManager.beginTransaction().add(android.R.id.content, fragment, TAG_FRAGMENT).commit();
    }

    /**
     * Shows the normal or the error look of the domain input.
     */
    private void updateDomainState(boolean isValid) {
        // Error and normal variants are always opposite, so exactly one line and one hint show.
        domainErrorLine.setVisibility(isValid ? View.GONE : View.VISIBLE);
        domainErrorHint.setVisibility(isValid ? View.GONE : View.VISIBLE);
        domainNormalLine.setVisibility(isValid ? View.VISIBLE : View.GONE);
        domainHintNormal.setVisibility(isValid ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the normal or the error look of the email input; the error text depends on the status.
     */
    private void updateEmailState(boolean isValid, int errorStatus) {
        emailErrorHint.setVisibility(isValid ? View.GONE : View.VISIBLE);
        emailHintNormal.setVisibility(isValid ? View.VISIBLE : View.GONE);

        if (!isValid) {
            // 2014: the email matches no domain
            if (errorStatus == 2014) {
                emailErrorHint.setText(R.string.zm_mm_lbl_no_match_domain);
            } else {
                // Any other status, including 0, shows the network-error text.
                emailErrorHint.setText(R.string.zm_mm_lbl_net_error_try_again);
            }
        }
    }

    private void onContinueClick() {
        
        // Offline, nothing is submitted. A failure dialog is shown only when the host is a
        // ZMActivity; other hosts are reported and get no dialog.
        if (!NetworkUtils.isNetworkConnected(VideoBoxApplication.getInstance())) {
            String message = getResources().getString(R.string.zm_alert_network_disconnected);
            if (getActivity() == null) {
                return;
            }
            if (!(getActivity() instanceof ZMActivity)) {
                ErrorReporter.reportRuntimeException(new ClassCastException(
                        "MMSSOLoginFragment-> onBtnContinueClick: " + getActivity()));
                return;
            }
            final ZMActivity activity = (ZMActivity) getActivity();
            if (null != activity) {
                LoginFailedDialog.show(activity, message);
            }

            return;
        }
        
        // The keyboard is hidden through the domain field even in email mode.
        KeyboardUtils.hideKeyboard(getActivity(), domainEdit);

        if (uiMode == MODE_DOMAIN) {
            // Both parts are trimmed and lowercased, e.g. " Acme " becomes "acme".
            String domainPrefix = domainEdit.getText().toString().trim().toLowerCase();
            String nameMiddle = ssoDomainText.getText().toString().trim().toLowerCase();
            if (isAddVanityUrl) {
                // The joined domain is stored and checked first, and the result comes back through
                // onCheckyVanityUrl, which closes this waiting dialog.
                vanityUrl = StringUtils.joinDomain(domainPrefix, nameMiddle);
                DialogFactory.showWaitingDialog(getFragmentManager(), R.string.zm_msg_connecting,
                    "MMSSOLoginFragmentwaiting");
                ZmPTApp.getInstance().getLoginApp().checkVanityUrl(vanityUrl);
            } else {
                // Otherwise the scheme, prefix and postfix form the URL handed straight to the
                // primary handler; with no handler nothing happens.
                String ssoUrl = StringJoinUtil.concat("https://", domainPrefix
                        , nameMiddle);
                SsoCallback ssoCallback =
                        MeetingUiDelegate.getInstance().getPrimaryHandler();
                if (ssoCallback != null) {
                    ((SsoCallbackImpl)ssoCallback).loadSsoUrl(ssoUrl);
                }
            }
        } else if (uiMode == MODE_EMAIL) {
            String email = emailEdit.getText().toString();
            // Checked again because the editor-action path skips the button's enabled state.
            if (StringUtils.isValidEmail(email)) {
                SsoCallback ssoCallback =
                        MeetingUiDelegate.getInstance().getPrimaryHandler();
                if (ssoCallback != null) {
                    ssoCallback.submitEmail(email);
                }
            }
        }
    }

    /**
     * Opens the workspace picker only on a ZMActivity host and only when switching is allowed.
     */
    private void onSsoDomainClick() {
        if (getActivity() == null) {
            return;
        }
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException(
                    "MMSSOLoginFragment-> onBtnSsoDomain: " + getActivity()));
            return;
        }
        final ZMActivity activity = (ZMActivity)getActivity();
        if (!ZmPTApp.getInstance().getLoginApp().enableWorkspaceSwitch(false)) {
            return;
        }
        SsoDomainFragmentLauncher.launch(activity.getSupportFragmentManager(), false);
    }

    /**
     * Switch to domain or email
     */
    private void toggleInputMode() {
        // With a forced SSO URL the input mode cannot be switched.
        if (PolicyUIHelper.hasForceSsoUrl()) {
            return;
        }
        
        if (uiMode == MODE_DOMAIN) {
            // In email mode the same button leads back to domain entry, and continue depends on
            // the email format.
            uiMode = MODE_EMAIL;
            unknownDomainButton.setText(R.string.zm_sso_signin_email_hint_216537);
            domainInputLayout.setVisibility(View.GONE);
            emailInputLayout.setVisibility(View.VISIBLE);

            emailEdit.requestFocus();
            KeyboardUtils.showKeyboard(getActivity(), emailEdit);

            continueButton.setEnabled(StringUtils.isValidEmail(emailEdit.getText().toString()));
        } else {
            uiMode = MODE_DOMAIN;
            unknownDomainButton.setText(R.string.zm_msg_unknow_company_domain);
            domainInputLayout.setVisibility(View.VISIBLE);
            emailInputLayout.setVisibility(View.GONE);

            domainEdit.requestFocus();
            KeyboardUtils.showKeyboard(getActivity(), domainEdit);

            // Continue needs a non-blank prefix; e.g. "  " trims to empty and leaves it disabled.
            continueButton.setEnabled(domainEdit.getText().toString().trim().length() > 0);
        }
    }

    /**
     * Error callback
     */
    public void showError(int errorId) {
        // Marks the visible input as wrong and disables continue until an edit, whose watcher
        // re-enables it for valid text.
        if (uiMode == MODE_DOMAIN) {
            updateDomainState(false);
        } else {
            updateEmailState(false, errorId);
        }
        continueButton.setEnabled(false);
    }

    /**
     * Hide SSO controls
     */
    public void dismiss() {
        // In a LoginActivity only this fragment is removed and setAxForLoginView is turned back
        // on; a SignupActivity is finished entirely.
        FragmentActivity activity = getActivity();
        if (activity instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) activity;
            FragmentManager fm = loginActivity.getSupportFragmentManager();
            Fragment SsoFragment = fm.findFragmentByTag(TAG_FRAGMENT);
            if (SsoFragment != null) {
                // commitAllowingStateLoss lets the removal go through even after the activity
                // state has been saved.
                fm.beginTransaction().remove(SsoFragment).commitAllowingStateLoss();
            }

            loginActivity.setAxForLoginView(true);
        } else if (activity instanceof SignupActivity) {
            SignupActivity signupActivity = (SignupActivity) activity;
            signupActivity.finish();
        }
    }

    public String getDomain() {
        // Same normalization as the prefix in onContinueClick.
        return domainEdit.getText().toString().trim().toLowerCase();
    }

    public void loadWorkspace() {
        // Returns early until initViews has bound these views.
        if (domainEdit == null || ssoDomainText == null || continueButton == null) {
            return;
        }
        domainEdit.setEnabled(true);
        ssoDomainText.setEnabled(true);

        PTAppProtos.ZoomWorkSpace workSpace = ZmPTApp.getInstance().getLoginApp().getActiveZoomWorkspace();

        // With no active workspace the fields keep their text and stay enabled.
        if (workSpace == null) {
            return;
        }
        domainEdit.setText(StringUtils.safeString(workSpace.getPrefix()));
        // A forced SSO URL locks the prefix to the workspace value.
        if (PolicyUIHelper.hasForceSsoUrl()) {
            domainEdit.setEnabled(false);
        } else {
            domainEdit.setEnabled(true);
        }
        ssoDomainText.setText(workSpace.getPostfix());
        // Continue follows the loaded prefix, so an empty prefix leaves it disabled.
        continueButton.setEnabled(domainEdit.getText().toString().trim().length() > 0);
    }

    public void onBackPressed() {
        // Under forced SSO login the back press goes straight to the activity and uiMode is left
        // as is.
        if (PolicyUIHelper.isForceSsoLogin()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
            return;
        }
        if (uiMode == MODE_DOMAIN) {
            if (getActivity() == null) {
                return;
            }
            if (!(getActivity() instanceof ZMActivity)) {
                ErrorReporter.reportRuntimeException(new ClassCastException(
                        "MMSSOLoginFragment-> onBackPressed: " + getActivity()));
                return;
            }
            final ZMActivity activity = (ZMActivity) getActivity();
            // Only an active host acts. In a SignupActivity just this fragment is removed, unlike
            // dismiss, which finishes that activity.
            if (activity.isActive()) {
                if (activity instanceof SignupActivity) {
                    FragmentManager fm = ((SignupActivity) activity).getSupportFragmentManager();
                    Fragment SsoFragment = fm.findFragmentByTag(TAG_FRAGMENT);
                    if (SsoFragment != null) {
                        fm.beginTransaction().remove(SsoFragment).commitAllowingStateLoss();
                    }
                } else {
                    dismiss();
                }
            }
        } else if (uiMode == MODE_EMAIL) {
            // In email mode, back returns to domain entry instead of leaving, as in
            // toggleInputMode.
            uiMode = MODE_DOMAIN;
            unknownDomainButton.setText(R.string.zm_msg_unknow_company_domain);
            domainInputLayout.setVisibility(View.VISIBLE);
            emailInputLayout.setVisibility(View.GONE);

            domainEdit.requestFocus();
            KeyboardUtils.showKeyboard(getActivity(), domainEdit);

            continueButton.setEnabled(domainEdit.getText().toString().trim().length() > 0);
        }
    }

    public void onCloseClick() {
        dismiss();
    }

    public void updatePostfix() {
        // Refreshes only the postfix and leaves the typed prefix untouched.
        PTAppProtos.ZoomWorkSpace activeSpace =
                ZmPTApp.getInstance().getLoginApp().getActiveZoomWorkspace();
        if (activeSpace != null && ssoDomainText != null) {
            ssoDomainText.setText(activeSpace.getPostfix());
        }
    }

    @Override
    public void onCheckyVanityUrl(boolean valid, int apiRet) {
        // The waiting dialog from onContinueClick closes on either outcome.
        ZMDialogFragment.dismiss(getFragmentManager(), "MMSSOLoginFragmentwaiting");
        if (valid) {
            ZmPTApp.getInstance().getLoginApp().addVanityUrl(vanityUrl);
            ZmPTApp.getInstance().getLoginApp().switchZoomWorkspace(vanityUrl);
            FragmentActivity activity = getActivity();
            if (activity instanceof LoginActivity) {
                ((LoginActivity) activity).refreshDomain();
            }
            
            SsoCallback ssoCallback =
                    MeetingUiDelegate.getInstance().getPrimaryHandler();
            if (ssoCallback != null) {
                ((SsoCallbackImpl)ssoCallback).loadSsoUrl("https://" + vanityUrl);
            }
        } else {
            ZMToast.showToast(R.string.zm_sso_vanity_url_invalid_216537,
                Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the four clickable views by ID and ignores all other IDs.
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnUnknowCompanyDomain) {
            toggleInputMode();
        } else if (id == R.id.btnContinue) {
            onContinueClick();
        } else if (id == R.id.llSsoDomain) {
            onSsoDomainClick();
        } else if (id == R.id.btnBack) {
            onBackPressed();
        }
    }
    
}
