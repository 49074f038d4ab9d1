/*
 * Presents a sign-up form for an email supplied by the caller, collecting first name, last name
 * and password, then submits the details and logs in with the same password once sign-up succeeds.
 * show packs the email, names, password-rules JSON and subscription flag into arguments that
 * onCreateView reads back. The create button calls submitSignUp, which runs validatePassword
 * before submitSignUpInfo and opens a waiting dialog. Results arrive through the PTUI listeners,
 * which are registered in onResume and removed in onPause, so callbacks reach the dialog only
 * while it is resumed. onNotifySubmitSignUpInfoDone triggers loginAfterSignUp, and a later app
 * event 0 is queued through postWebLogin into onWebLogin, which either saves credentials and opens
 * the IM screen or reports the failure, with several methods finding the waiting dialog by the
 * shared tag "CreateAccount_Waiting".
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.WelcomeActivity;
import com.belrozo.videobox.ptapp.LogoutHandler;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CreateAccountDialog extends ZMDialogFragment
        implements View.OnClickListener, PTUI.INotifySignUpListener, PTUI.IPTUIListener, PTUI.IGDPRListener, PTUI.ILoginFailListener {

    private static final String TAG = "ZMDialogFragment";
    private static final int REQUEST_CODE = 1000;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private ImageButton cancelButton;
    private EditText passwordEdit;
    private Button createButton;
    private CheckedTextView showPasswordCheck;
    
    private String email = null;
    private String passwordRulesJson = null;
    private JSONObject passwordRules;
    private String firstName = null;
    private String lastName = null;
    private boolean subscribed = false;

    /**
     * Held in a field so that the same instance given to postDelayed in onCreateView can be
     * removed again in onDestroyView.
     */
    private final Runnable focusFirstNameRunnable = () -> this.focusFirstName();
    
    // Password validation related fields
    private int lengthRule = 0;
    /**
     * These fields cache what validatePassword reads from the JSON rules: the integers keep their
     * first positive value and the flags stay true once set, for the life of the dialog, so later
     * calls can only add to them.
     */
    private boolean numberRuleFlag = false;
    private int consecutiveRule = 0;
    private boolean combineRuleFlag = false;
    private boolean alphabetRuleFlag = false;
    private boolean specialRuleFlag = false;

    /**
     * Re-evaluates the create button after every password edit; only the password field carries
     * this watcher, so editing just the name fields changes the button only on the next password
     * edit or onResume.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateButtonState();
        }
    };
    
    /**
     * Removes the title bar and applies the ZMDialog theme when the fragment is constructed.
     */
    public CreateAccountDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ZMDialog);
    }

    /**
     * 注册成功后立刻登录
     */
    private void loginAfterSignUp() {
        byte[] password = LoginHelper.readPassword(passwordEdit);
        // Logs in with the email from the arguments and the password just submitted; res is the
        // code that showRestrictedLoginError inspects.
        int res = LoginHelper.loginWithPassword(email, password, true, Boolean.TRUE);
        // The waiting dialog is closed only when showRestrictedLoginError returns true; otherwise
        // it stays up until onWebLogin handles the result.
        if (LoginUtil.showRestrictedLoginError(res, false)) {
            dismissWaitingDialog();
        }
    }

    /**
     * Checks in order: empty password, empty first name, empty last name, then complexity; the
     * first empty field shows its own message and stops, while all failing complexity rules are
     * gathered into a single message. Returns true only when every check passes.
     */
    private boolean validatePassword() {
        // validate password
        String strPwd = passwordEdit.getText().toString();
        String strFirstName = EditTextUtils.getText(firstNameEdit);
        String strLastName = EditTextUtils.getText(lastNameEdit);
        if (strPwd.length() == 0) {
            showDialogMessage(getString(R.string.zm_signup_input_pwd_442801));
            return false;
        }
        if (strFirstName.length() == 0) {
            showDialogMessage(
                    getString(R.string.zm_signup_input_firstname_442801));
            return false;
        }
        if (strLastName.length() == 0) {
            showDialogMessage(getString(R.string.zm_signup_input_lastname_442801));
            return false;
        }

        // Parsing is attempted only while passwordRules is still null; if the JSON fails to parse,
        // passwordRules stays null, the default rule applies, and parsing is tried again on the
        // next call.
        if (passwordRules == null && !TextUtils.isEmpty(passwordRulesJson)) {
            // 解析密码复杂度规则
            try {
                passwordRules = new JSONObject(passwordRulesJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (passwordRules != null) {
            // A cached positive value wins over the JSON; for example, with lengthRule 8 and the
            // password "abc1" (length 4), the length message is added with 8 as its argument.
            lengthRule = lengthRule > 0 ? lengthRule : passwordRules.optInt("lengthRule", 0);
            StringBuilder ruleErrors = new StringBuilder();
            if (lengthRule > 0 && strPwd.length() < lengthRule) {
                ruleErrors.append(getString(R.string.zm_lbl_password_characters_limit_fail, lengthRule));
                ruleErrors.append("\n");
            }
            numberRuleFlag = numberRuleFlag || passwordRules.optBoolean("numberRule", false);
            if (numberRuleFlag && !PasswordRuleChecker.hasDigit(strPwd)) {
                ruleErrors.append(getString(R.string.zm_lbl_password_number_limit_fail));
                ruleErrors.append("\n");
            }
            alphabetRuleFlag = alphabetRuleFlag || passwordRules.optBoolean("alpabetRule", false);
            if (alphabetRuleFlag && !PasswordRuleChecker.hasLetter(strPwd)) {
                ruleErrors.append(getString(R.string.zm_lbl_password_letter_limit_fail));
                ruleErrors.append("\n");
            }
            combineRuleFlag = combineRuleFlag || passwordRules.optBoolean("combineRule", false);
            if (combineRuleFlag && !PasswordRuleChecker.hasUpperAndLowerCase(strPwd)) {
                ruleErrors.append(getString(R.string.zm_lbl_password_uper_lower_character_fail));
                ruleErrors.append("\n");
            }
            specialRuleFlag = specialRuleFlag || passwordRules.optBoolean("specialRule", false);
            if (specialRuleFlag && !PasswordRuleChecker.hasSpecialCharacter(strPwd)) {
                ruleErrors.append(getString(R.string.zm_lbl_password_special_character_fail));
                ruleErrors.append("\n");
            }
            consecutiveRule = consecutiveRule > 0 ? consecutiveRule : passwordRules.optInt("consecutiveRule", 0);
            // Unlike the other checks, this one fails when the helper returns true, that is, when
            // hasConsecutiveCharacters reports a match for the configured count.
            if (consecutiveRule > 0 && PasswordRuleChecker.hasConsecutiveCharacters(strPwd, consecutiveRule, true)) {
                ruleErrors.append(getString(R.string.zm_lbl_password_continuation_character_fail));
                ruleErrors.append("\n");
            }

            // Each appended message ends in a newline, so the dialog lists one failed rule per
            // line.
            if (ruleErrors.length() > 0) {
                showDialogMessage(ruleErrors.toString());
                return false;
            }
        } else if (!PasswordRuleChecker.matchesDefaultRule(strPwd)) {
            // Without a parsed rule set, the password must instead satisfy
            // PasswordRuleChecker.matchesDefaultRule.
            showDialogMessage(getString(R.string.zm_signup_input_match_pwd_rules_442801));
            return false;
        }
        return true;
    }

    private void focusFirstName() {
        Context ctx = getContext();
        // The call runs 200 ms after the view is created, by which time the context or view may be
        // gone, so it returns quietly in that case.
        if (ctx == null || firstNameEdit == null) return;
        firstNameEdit.requestFocus();
        KeyboardUtils.showKeyboard(ctx, firstNameEdit);
    }

    private void cancel() {
        dismiss();
    }

    private void submitSignUp() {
        // The keyboard is hidden before validation, so it is closed whether or not validation
        // passes.
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        // validate password
        if (!validatePassword()) {
            return;
        }
        
        String strFirstName = EditTextUtils.getText(firstNameEdit);
        String strLastName = EditTextUtils.getText(lastNameEdit);

        // disable signup button
        createButton.setEnabled(false);

        byte[] password = LoginHelper.readPassword(passwordEdit);
        // The button was disabled just before this request to block repeat submissions; it is
        // enabled again below on immediate failure, or by onNotifySubmitSignUpInfoDone once the
        // result arrives.
        boolean res = ZmPTApp.getInstance().getLoginApp()
            .submitSignUpInfo(email, strFirstName, strLastName, password, "", subscribed);

        ZMLog.d(TAG, "submitSignUpInfo: res = " + res);
        // A true return only means the request was sent; the outcome comes later through
        // onNotifySubmitSignUpInfoDone, and the waiting dialog stays up until then.
        if (res) {
            showWaitingDialog();
        } else {
            // show activate account failed
            showActivateAccountFailed();
            // enable signup button
            createButton.setEnabled(true);
        }
    }

    /**
     * Stores encrypted copies of the email and password in the LoginSession. It does so only on
     * Android M or newer, when the fingerprint helper reports support and both values are
     * non-empty. Each value is encrypted with the package name as the key argument, and nothing is
     * saved if either encryption comes back empty.
     */
    private void savePasswordCredentials() {
        if (!ZmOsUtils.isAtLeastM()) {
            return;
        }
        FingerprintHelper helper = FingerprintHelper.getInstance();
        if (getContext() instanceof ZMActivity) {
            helper.attachActivity((ZMActivity) getContext());
        }
        if (!helper.isSupported()) {
            return;
        }
        String email = this.email;
        int passwordLen = passwordEdit.length();
        if (StringUtils.isEmptyOrNull(email)
                || passwordLen <= 0)
            return;

        LoginSession session = LoginSession.getInstance();
        // When no shared session exists, a new LoginSession receives the credentials.
        if (session == null) {
            session = new LoginSession();
        }
        Context ctx = getContext();
        if (ctx == null) return;
        ctx = ctx.getApplicationContext();
        if (ctx == null) return;

        byte[] password = LoginHelper.readPassword(passwordEdit);

        String encryptedEmail = KeyCipherUtil.encryptString(ctx, email, ctx.getPackageName());
        String encryptedPwd = KeyCipherUtil.encryptBytes(ctx, password, ctx.getPackageName());

        if (!StringUtils.isEmptyOrNull(encryptedEmail) && !StringUtils.isEmptyOrNull(encryptedPwd)) {
            session.saveCredentials(encryptedEmail, encryptedPwd);
        }
    }

    private void showActivateAccountFailed() {
        ConfDialogFactory.newInstance(R.string.zm_msg_activate_account_failed)
                .show(getFragmentManager(), ConfDialogFactory.class.getName());
    }

    /**
     * Messages are shown through ConfDialogFactory under its class-name tag, the same tag
     * showActivateAccountFailed uses for its string resource.
     */
    private void showDialogMessage(String msg) {
        ConfDialogFactory.newInstance(msg)
                .show(getFragmentManager(), ConfDialogFactory.class.getName());
    }

    private void togglePasswordVisibility() {
        boolean selected = showPasswordCheck.isChecked();
        showPasswordCheck.setChecked(!selected);
        // The state read before toggling picks the method: if it was checked, the text is now
        // masked.
        passwordEdit.setTransformationMethod(selected ? PasswordTransformationMethod.getInstance() :  HideReturnsTransformationMethod.getInstance());
        // Moves the cursor back to the end of the text after the transformation method changes.
        passwordEdit.setSelection(passwordEdit.getText().length());
    }

    private void updateButtonState() {
        createButton.setEnabled(isInputValid());
    }

    /**
     * Requires a non-empty password, first name, last name and email. Unlike validatePassword, it
     * shows no messages and ignores the complexity rules, so the button can be enabled for a
     * password that submitSignUp will still reject.
     */
    private boolean isInputValid() {
        String strPwd = passwordEdit.getText().toString();
        String strFirstName = EditTextUtils.getText(firstNameEdit);
        String strLastName = EditTextUtils.getText(lastNameEdit);
        
        if (strPwd.length() == 0) {
            return false;
        }
        if (strFirstName.length() == 0) {
            return false;
        }
        if (strLastName.length() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return true;
    }

    /**
     * Adds the dialog as a fragment over the activity's content view rather than through
     * DialogFragment.show. The password rules go under the "regular" key and may be null, in which
     * case validation falls back to the default rule.
     */
    public static void show(ZMActivity activity, String firstName, String lastName, String email, String passwordRules, boolean subscription) {
        CreateAccountDialog fragment = new CreateAccountDialog();
        
        Bundle args = BundleUtil.createBundle("firstName", firstName, "lastName", lastName);
        args.putString("regular", passwordRules);
        args.putString("email", email);
        args.putBoolean("subscription", subscription);
        fragment.setArguments(args);

        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment, CreateAccountDialog.class.getName())
                .commit();
    }

    /**
     * Does nothing unless both strings are non-empty; otherwise it closes any open
     * PrivacyDisclaimerDialog and shows a new one built from them with REQUEST_CODE and 1.
     */
    private void showErrorMessage(String title, String message) {
        if (StringUtils.isEmptyOrNull(title) ||
                StringUtils.isEmptyOrNull(message)) {
            return;
        }
        if (getActivity() != null) {
            PrivacyDisclaimerDialog privacyDialog = PrivacyDisclaimerDialog.findInstance(getActivity().getSupportFragmentManager());
            if (privacyDialog != null) {
                privacyDialog.dismiss();
            }
        }

        if (getActivity() instanceof ZMActivity) {
            PrivacyDisclaimerDialog.showDialog((ZMActivity) getActivity(),
                    REQUEST_CODE,
                    1,
                    message,
                    title);
        }
    }

    private void updateUI() {
        updateButtonState();
    }

    public void dismissWaitingDialog() {
        WaitingDialog waitingDialog = (WaitingDialog) getParentFragmentManager().findFragmentByTag("CreateAccount_Waiting");
        if(waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Looks the waiting dialog up through the activity's support fragment manager; a context that
     * is not a ZMActivity is reported as a ClassCastException and treated as not waiting.
     */
    public boolean isWaitingDialogShowing() {
        boolean isWaiting = false;
        if (getContext() == null) {
            return false;
        }
        if (!(getContext() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                new ClassCastException("ZMDialogFragment-> isConnecting: " + getContext())
            );
            return false;
        }

        FragmentManager supportFragmentManager = ((ZMActivity) getContext()).getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return false;
        }
        WaitingDialog waitingDialog = (WaitingDialog) supportFragmentManager.findFragmentByTag("CreateAccount_Waiting");
        if(waitingDialog != null)
            isWaiting = true;
        return isWaiting;
    }
    
    @Override
    public void NotifyUIToLogOut() {
        // Starts logout, opens the welcome screen and closes this dialog.
        LogoutHandler.getInstance().startLogout();
        WelcomeActivity.show(getActivity(), false, false);
        dismiss();
    }

    @Override
    public void OnShowPrivacyDialog(String disclaimerContent, String disclaimerId) {
        dismissWaitingDialog();
        showErrorMessage(disclaimerContent, disclaimerId);
    }

    public void showPasswordExpiredError() {
        // Looks up the alert text for code 100; only when a resource exists does it show the
        // message, and dismissing that message leaves sign-up.
        int resId = LoginHelper.getAlertMessageRes(100);
        if (resId != 0) {
            String errMsg = getResources().getString(resId);
            if (getContext() instanceof ZMActivity) {
                LoginFailedDialog.show((ZMActivity) getContext(),
                    errMsg, new DismissCallback() {
                        @Override
                        public void onDismiss() {
                            exitSignUp();
                        }
                    });
            }
        }
    }

    public void exitSignUp() {
        // Returns to the login screen and closes the sign-up dialog.
        LoginUtil.showLoginUi(getActivity(), false);
        dismiss();
    }

    public void showWaitingDialog() {
        WaitingDialog waitingDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting, true);
        // The dialog is cancelable, so the user can close it; after that, onWebLogin finds no
        // waiting dialog and returns before reporting a failure.
        waitingDialog.setCancelable(true);
        waitingDialog.show(getParentFragmentManager(), "CreateAccount_Waiting");
    }

    @Override
    public void dismiss() {
        // Every exit path that goes through dismiss (cancel, logout, exitSignUp) closes the
        // waiting dialog and the keyboard before the fragment finishes.
        dismissWaitingDialog();
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        finishFragment(true);
    }

    public void postWebLogin(final long result)
    {
        // Instead of calling onWebLogin directly from the app event, queues it as an EventAction
        // named "sinkWebLogin" on the fragment's event task manager; the getter throws when no
        // manager is available.
        getNonNullEventTaskManagerOrThrowException().push("sinkWebLogin", new EventAction("sinkWebLogin") {
            @Override
            public void run(IUIElement iUIElement)
            {
                onWebLogin(result);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id among the three controls wired in onCreateView.
        int id = v.getId();
        if (id == R.id.btnCancel) {
            cancel();
        } else if (id == R.id.btnCreateAccount) {
            submitSignUp();
        } else if (id == R.id.zm_signup_pwd_show_btn) {
            togglePasswordVisibility();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent. Names from the arguments are filled in only when
        // savedInstanceState is null, so a restored form keeps what the user typed.
        View view = inflater.inflate(R.layout.zm_create_account_layout, null);
        // find element
        cancelButton = view.findViewById(R.id.btnCancel);
        passwordEdit = view.findViewById(R.id.txtPassword);
        firstNameEdit = view.findViewById(R.id.txtFirstName);
        lastNameEdit = view.findViewById(R.id.txtLastName);
        createButton = view.findViewById(R.id.btnCreateAccount);
        showPasswordCheck = view.findViewById(R.id.zm_signup_pwd_show_btn);

        // parse arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            email = arguments.getString("email");
            passwordRulesJson = arguments.getString("regular");
            firstName = arguments.getString("firstName");
            lastName = arguments.getString("lastName");
            subscribed = arguments.getBoolean("subscription");
        }
        if (savedInstanceState == null) {
            if (firstNameEdit != null && firstName != null) {
                firstNameEdit.setText(firstName);
            }
            if (lastNameEdit != null && lastName != null) {
                lastNameEdit.setText(lastName);
            }
        }

        cancelButton.setOnClickListener(this);
        createButton.setOnClickListener(this);
        showPasswordCheck.setOnClickListener(this);
        passwordEdit.addTextChangedListener(passwordWatcher);
        // Focus and the keyboard arrive 200 ms after creation through focusFirstNameRunnable.
        view.postDelayed(focusFirstNameRunnable, 200);
        return view;
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button state is recomputed on every resume, since the watcher covers only password
        // edits.
        updateUI();
        // Each listener added here is removed in onPause, so events that arrive while paused, such
        // as the sign-up result, are not delivered to this dialog.
        PTUI.getInstance().addNotifySignUpListener(this);
        PTUI.getInstance().addPTUIListener(this);
        PTUI.getInstance().addGDPRListener(this);
        PTUI.getInstance().addLoginFailListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PTUI.getInstance().removeNotifySignUpListener(this);
        PTUI.getInstance().removePTUIListener(this);
        PTUI.getInstance().removeGDPRListener(this);
        PTUI.getInstance().removeLoginFailListener(this);
    }
    
    @Override
    public void onDestroyView() {
        // Cancels a pending focus call and detaches the password watcher before the views are
        // destroyed.
        if (firstNameEdit != null) {
            firstNameEdit.removeCallbacks(focusFirstNameRunnable);
        }
        if (lastNameEdit != null) {
            passwordEdit.removeTextChangedListener(passwordWatcher);
        }
        super.onDestroyView();
    }
            
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onNotifySubmitSignUpInfoDone(String reqId, int result, String errorMessage) {
        // Result 0 goes on to log in and records the sign-up event. Results 429 and 300 always
        // close the waiting dialog and show any message. Other results close it only when a
        // message is present; otherwise the waiting dialog stays up.
        ZMLog.d(TAG, "onNotifyVerifySignUpEmail: requestId = " + reqId + " result=" + result + " errorMessage = " + errorMessage);
        if (result == 0) {
            loginAfterSignUp();
            ZoomLogEventTracking.eventTrackSignUp(email);
        } else if (result == 429) {
            dismissWaitingDialog();
            if (!TextUtils.isEmpty(errorMessage)) {
                showDialogMessage(errorMessage);
            }
        } else if (result == 300) {
            dismissWaitingDialog();
            if (!TextUtils.isEmpty(errorMessage)) {
                showDialogMessage(errorMessage);
            }
        } else {
            if (!TextUtils.isEmpty(errorMessage)) {
                dismissWaitingDialog();
                showDialogMessage(errorMessage);
            }
        }
        // Re-enabled for every result, including success, where login is still in progress.
        createButton.setEnabled(true);
    }

    @Override
    public void onNotifyVerifySignUpCode(String reqId, int result, String verifyToken,
            String verifyCode, String errorMessage, String thirdPartWebServiceURL) {
    }

    @Override
    public void onNotifySendSignUpEmail(String reqId, int result, int waitingTime, String verifyToken,
            String errorMessage) {
    }
    
    @Override
    public void onDataNetworkStatusChanged(boolean connected) {
        ZMLog.d(TAG, "onDataNetworkStatusChanged");
    }

    @Override
    public void onShowPasswordExpiredDialog(String message) {
        // Clears the recent jid and replaces the waiting dialog with the password-expired dialog.
        ZmPTApp.getInstance().getLoginApp().setRencentJid("");
        dismissWaitingDialog();
        if (getActivity() instanceof ZMActivity) {
            PasswordExpiredDialog.show((ZMActivity)getActivity(), message);
        }
    }

    @Override
    public void onPTAppCustomEvent(int event, long result) {
        ZMLog.d(TAG, "onPTAppCustomEvent event = " + event + " result = " + result);
    }

    @Override
    public void onPTAppEvent(int event, long result) {
        ZMLog.d(TAG, "onPTAppEvent: event = " + event + " result = " + result);
        // Event 0 is routed through postWebLogin with its result, event 37 shows the
        // password-expired error, and every other event is only logged.
        if (event == 0) {
            postWebLogin(result);
        } else if (event == 37) {
            showPasswordExpiredError();
        }
    }

    /**
     * A result of 0 saves the credentials, resets three preference flags and opens the IM
     * activity. Any other result goes first to MeetingUiDelegate; if that does not consume it, it
     * is handled only while the waiting dialog is showing.
     */
    public void onWebLogin(final long result) {
        ZMLog.i(TAG, "onWebLogin, result=%d", result);
        if (0 == result) {
            savePasswordCredentials();
            PreferenceUtil.saveBooleanValue("timed_chat", false);
            PreferenceUtil.saveBooleanValue("timed_chat_mynote", false);
            PreferenceUtil.saveBooleanValue("out_of_storage_alert", false);
            LoginHelper.showImActivityForContext(getContext(), true);
            return;
        }
        if (MeetingUiDelegate.getInstance().onWebLogin(result)) {
            return;
        }
        if (!isWaitingDialogShowing()) {
            return;
        }

        // Read before the logout call, so the failure message uses the error recorded at that
        // point.
        int lastError = LoginErrorState.getLastError();
        ZmPTApp.getInstance().getLoginApp().setRencentJid("");

        // Logs out unless this is a third-party login whose failure ThirdPartyLoginHelper handles.
        if (!LoginHelper.isThirdPartyLogin(ZmPTApp.getInstance().getLoginApp().getPTLoginType())
                || !ThirdPartyLoginHelper.handleFailure((ZMActivity)getContext())) {
            ZMLog.i(TAG, "onWebLogin, logout result=%d", result);
            ZmPTApp.getInstance().getLoginApp().logout(0);
        }


        dismissWaitingDialog();

        if (result == 407) {
            // No error message is shown for this error code
            return;
        }

        if (getContext() instanceof ZMActivity) {
            String strError = LoginHelper.getLoginFailureMessage(getContext(), result, lastError);
            // Dismissing the failure dialog leaves sign-up through exitSignUp.
            LoginFailedDialog.show((ZMActivity)getContext(),
                    strError, new DismissCallback() {
                        @Override
                        public void onDismiss() {
                            exitSignUp();
                        }
                    });
        }
    }

}
