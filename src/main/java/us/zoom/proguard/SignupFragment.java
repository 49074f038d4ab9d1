/*
 * Runs the first step of email sign-up as a dialog fragment. Continue is enabled only while the
 * typed text passes the email check; pressing it asks the login app to send a sign-up email and
 * shows a waiting dialog. The result arrives through PTUI listeners, which are registered only
 * between onResume and onPause. Result 0 opens the verification screen, 2011 opens SSO login, 2012
 * retries through the SSO callback, and anything else shows a failure message. The view also
 * builds the terms and privacy link text and picks a vendor-specific login panel. It wires
 * MeetingUiDelegate with this fragment as option listener and releases the delegate in onDestroy.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.login.view.AbstractLoginPanel;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Acts at once as a click handler, a PTUI app and sign-up listener, and the OptionListener that
 * MeetingUiDelegate reports to.
 */
public class SignupFragment extends ZMDialogFragment implements View.OnClickListener,
    PTUI.IPTUIListener, PTUI.INotifySignUpListener, OptionListener {
    private static final String TAG = "SignupFragment";

    /**
     * onActivityResult resends the sign-up email only for this request code with RESULT_OK.
     */
    private static final int REQUEST_CODE_VERIFY = 5;

    /**
     * Used as the terms link target in place of the server-supplied terms URL when
     * RegionUtils.isKoreanLocale() is true.
     */
    private static final String TERMS_URL = "https://signup.example/ko-ko/terms.html";

    // Store fragments which will stay in mem when the activity destroy.
    private RetainedSignupFragment retainedFragment;

    private View btnBack;

    private EditText edtEmail;

    private Button btnContinue;

    private TextView tvAcceptTerms;

    private View btnClose;

    private CheckedTextView chkSubscription;

    private RelativeLayout gdprLayout;

    private TextView subscriptionTextView;

    /**
     * Read from the "subscription" argument. When false, the GDPR block is hidden and the checkbox
     * is forced unchecked, so the verification step receives false.
     */
    private boolean subscribeEnabled = false;

    private AbstractLoginPanel chinaLoginPanel;

    private AbstractLoginPanel internationalLoginPanel;

    /**
     * Stays null unless the host activity is a ZMActivity; otherwise it points at whichever of the
     * two panels is visible.
     */
    private AbstractLoginPanel currentLoginPanel;

    /**
     * Posted on the root view 200 ms after creation and removed in onDestroyView, so the keyboard
     * is not requested after teardown.
     */
    private final Runnable showKeyboardRunnable = this::requestEmailFocus;

    /**
     * Handed to MeetingUiDelegate.bind and retried when the send result is 2012.
     */
    private final SsoCallback loginCallbacks = new SsoCallback();

    private final ThirdPartyLoginHelper authCallbacks = new ThirdPartyLoginHelper();

    /**
     * Re-evaluates the Continue button after every edit; removed from edtEmail in onDestroyView.
     */
    private TextWatcher emailTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateContinueButton();
        }
    };

    /**
     * The style has to be set before the dialog is created, so it is applied in the constructor.
     */
    public SignupFragment() {
        setStyle(STYLE_NO_TITLE, R.style.ZMDialog);
    }

    /**
     * Returns the cached field first, then searches the host activity's support fragment manager
     * by class-name tag. It returns null when detached, when the fragment is absent, or when the
     * context is not a ZMActivity; the last case is also reported.
     */
    private RetainedSignupFragment findRetainedFragment() {
        if (retainedFragment != null) {
            return retainedFragment;
        }
        if (getContext() == null) {
            return null;
        }
        if (!(getContext() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException("SignupFragment-> initRetainedFragment: " + getContext()));
            return null;
        }
        ZMActivity zmActivity = (ZMActivity) getContext();
        Fragment fragment = zmActivity.getSupportFragmentManager().findFragmentByTag(RetainedSignupFragment.class.getName());
        if (fragment instanceof RetainedSignupFragment) {
            return (RetainedSignupFragment) fragment;
        }
        return null;
    }

    /**
     * Does nothing if the fragment is detached or the view has not been created yet.
     */
    private void requestEmailFocus() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (edtEmail != null) {
            edtEmail.requestFocus();
            KeyboardUtils.showKeyboard(context, edtEmail);
        }
    }


    /**
     * Closes the email waiting dialog before the dismiss override hides the keyboard and finishes
     * this fragment.
     */
    private void finishSignup() {
        dismissConnectingDialog();
        dismiss();
    }

    private void submitEmail() {
        KeyboardUtils.hideKeyboard(getActivity(), edtEmail);
        sendSignUpEmail();
    }

    private void toggleSubscription() {
        boolean checked = chkSubscription.isChecked();
        chkSubscription.setChecked(!checked);
    }

    /**
     * Sends the text as typed, with no trimming. A true return means the request started: the
     * waiting dialog stays up until onNotifySendSignUpEmail or onPTAppEvent closes it. A false
     * return shows the failure alert at once.
     */
    private void sendSignUpEmail() {
        String email = edtEmail.getText().toString();
        if (ZmPTApp.getInstance().getLoginApp().sendSignUpEmail(email, false)) {
            showEmailConnecting();
        } else {
            showSendEmailFailed();
        }
    }

    private void showSendEmailFailed() {
        AlertDialogHelper.showMessage(getActivity(), 0, R.string.zm_msg_send_active_email_failed);
    }

    private void showSignUpFailed() {
        AlertDialogHelper.showMessage(getActivity(), 0, R.string.zm_msg_signup_failed);
    }

    /**
     * The shadow radius follows the enabled state: 1.0 when the email is valid and 0 otherwise,
     * with the same offset and colour in both cases.
     */
    private void updateContinueButton() {
        btnContinue.setEnabled(isEmailValid());
        if (btnContinue.isEnabled()) {
            btnContinue.setShadowLayer(1.0f, 0, -1.5f, 0x80000000);
        } else {
            btnContinue.setShadowLayer(0, 0, -1.5f, 0x80000000);
        }
    }

    /**
     * Validity rests entirely on StringUtils.isValidEmail applied to the raw text.
     */
    private boolean isEmailValid() {
        String email = edtEmail.getText().toString();
        if (!StringUtils.isValidEmail(email)) {
            return false;
        }
        return true;
    }

    /**
     * Matches the class-name tag that show30 uses. A null manager, or a fragment of another type
     * under that tag, gives null.
     */
    public static SignupFragment findFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(SignupFragment.class.getName());
        if (fragment instanceof SignupFragment) {
            return (SignupFragment) fragment;
        }
        return null;
    }

    /**
     * For example, result 0 with a ZMActivity host opens verification with the typed email,
     * expiredTime and the checkbox state. With any other host, nothing is shown.
     */
    private void handleSignUpResult(String requestId, int result, int expiredTime, String token, String ssoToken) {
        if (result == 0) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ZMActivity) {
                SignUpVerificationFragment.showVerification((ZMActivity) activity,
                        edtEmail.getText().toString(),
                        expiredTime,
                        chkSubscription.isChecked());
            }

        } else if (result == 2011) {
            if (getActivity() != null) {
                SsoLoginFragment.show(getActivity().getSupportFragmentManager(), true);
            }
        } else if (result == 2012) {
            loginCallbacks.retry();
        } else {
            showSignUpFailed();
        }
    }

    /**
     * Adds the dialog over android.R.id.content under the class-name tag. commit is asynchronous,
     * so findFragment cannot see it until the transaction runs.
     */
    public static void show30(ZMActivity zmActivity, String birth, boolean subscription) {
        SignupFragment newDlg = new SignupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("birth", birth);
        bundle.putBoolean("subscription", subscription);
        newDlg.setArguments(bundle);
        zmActivity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, newDlg, SignupFragment.class.getName())
                .commit();
    }

    /**
     * Reuses an existing retained fragment when one is found. Otherwise it creates one and adds it
     * headless under its class-name tag. For a context that is not a ZMActivity, the new instance
     * is only stored in the field.
     */
    private void initRetainedFragment() {
        retainedFragment = findRetainedFragment();
        if (retainedFragment == null) {
            retainedFragment = new RetainedSignupFragment();
            if(getContext() instanceof ZMActivity) {
                ((ZMActivity) getContext()).getSupportFragmentManager().beginTransaction()
                        .add(retainedFragment, RetainedSignupFragment.class.getName())
                        .commit();
            }

        }
    }

    /**
     * Used when accessibility is active: one button opens the privacy policy, the other the terms.
     * A blank URL makes that button do nothing. Terms come from getURLByType(10) whatever the
     * locale.
     */
    private void showSelectDialog() {
        FragmentActivity activity = getActivity();
        if(activity == null) {
            return;
        }
        Dialog dialog = new CustomAlertDialog.Builder(activity)
                .setMessageRes(R.string.zm_context_menu_title_130965)
                .setCancelable(true)
                .setWindowFlag(true)
                .setPositiveButtonRes(R.string.zm_context_menu_privacy_statement_289221, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = AnalyticsHelper.getPrivacyPolicyUrl();
                        if(!StringUtils.isBlank(url)){
                            LinkOpener.open(SignupFragment.this, url, getString(R.string.zm_context_menu_privacy_statement_289221));
                        }
                    }
                }).setNegativeButtonRes(R.string.zm_msg_terms_service_137212, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String termsUrl = BusinessModuleManager.getInstance().getPtApp().getURLByType(10);
                        if(!StringUtils.isBlank(termsUrl)){
                            LinkOpener.open(SignupFragment.this, termsUrl, getString(R.string.zm_msg_terms_service_137212));
                        }
                    }
                })
                .create();

        // Back can still cancel the dialog because it is cancelable, but a touch outside cannot.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Hides the connecting dialog first, then shows the message in LoginFailedDialog if the host
     * is a ZMActivity.
     */
    @Override
    public void onTitleChanged(String message) {
        showConnectingDialog(false);
        if (getContext() == null) {
            return;
        }
        if (!(getContext() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException("SignupFragment-> onAuthFailed: " + getContext()));
            return;
        }
        LoginFailedDialog.show((ZMActivity)getContext(), message);
    }
    /**
     * Uses the same parent fragment manager and "Email_Connecting" tag as showEmailConnecting;
     * does nothing when no such dialog exists.
     */
    public void dismissConnectingDialog() {
        WaitingDialog dlg = (WaitingDialog) getParentFragmentManager().findFragmentByTag("Email_Connecting");
        if (dlg != null) {
            dlg.dismiss();
        }
    }
    /**
     * Looks only for the "ConnectingDialog" tag in the activity's manager, the one
     * showConnectingDialog uses, so the email waiting dialog does not count.
     */
    public boolean isConnectingDialogShown() {
        Context context = getContext();
        if (context == null) {
            return false;
        }

        if (!(context instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException("SignupFragment-> isConnecting: " + getContext()));
            return false;
        }

        FragmentManager fragmentManager = ((ZMActivity) context).getSupportFragmentManager();
        if (fragmentManager == null) {
            return false;
        }
        return (WaitingDialog) fragmentManager.findFragmentByTag("ConnectingDialog") != null;
    }
    public void showEmailConnecting() {
        WaitingDialog dlg = WaitingDialog
                .newInstance(R.string.zm_msg_waiting, true);
        dlg.setCancelable(true);
        dlg.show(getParentFragmentManager(), "Email_Connecting");
    }

    /**
     * The OptionListener check is answered by whether the connecting dialog is on screen.
     */
    @Override
    public boolean isChecked() {
        return isConnectingDialogShown();
    }

    /**
     * Ignored until onCreateView has set up the retained fragment. The option is stored there so
     * it outlives activity recreation. During initialization the shown flag is reset and the
     * connecting dialog is requested.
     */
    @Override
    public void onOptionChanged(int option, boolean isInitializing) {
        if (retainedFragment == null) {
            return;
        }
        retainedFragment.connectResult = option;
        if (isInitializing) {
            retainedFragment.connectingDialogShown = false;
            showConnectingDialog(true);
        }
    }

    /**
     * The keyboard is hidden only when dealRequested is true and the fragment is attached.
     */
    @Override
    public void onToggle(boolean dealRequested) {
        if (getContext() == null) {
            return;
        }

        if (dealRequested) {
            KeyboardUtils.hideKeyboard(getContext(), getView());
        }
    }

    /**
     * Hides the keyboard before finishFragment(true) rather than calling the superclass dismiss.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        finishFragment(true);
    }

    @Override
    public void onVisibilityChanged(boolean isConnecting) {
        showConnectingDialog(isConnecting);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VERIFY) {
            sendSignUpEmail();
        }
    }

    /**
     * Back and close both end sign-up. The checkbox is toggled by hand here because its click goes
     * to this listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack || id == R.id.btnClose) {
            finishSignup();
        } else if (id == R.id.btnSignupContinue) {
            submitEmail();
        }else if(id == R.id.zm_signup_email_subscrption_chkbox) {
            toggleSubscription();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            subscribeEnabled = bundle.getBoolean("subscription", false);
        }
        View view = inflater.inflate(R.layout.zm_signup, null);
        btnBack = view.findViewById(R.id.btnBack);
        btnContinue = view.findViewById(R.id.btnSignupContinue);
        // Starts disabled until the text watcher sees a valid email.
        btnContinue.setEnabled(false);
        gdprLayout = view.findViewById(R.id.zm_signup_gdpr_layout);
        chkSubscription = view.findViewById(R.id.zm_signup_email_subscrption_chkbox);
        subscriptionTextView = view.findViewById(R.id.zm_signup_email_sub_textview);
        if (subscribeEnabled) {
            gdprLayout.setVisibility(View.VISIBLE);
            subscriptionTextView.setVisibility(View.VISIBLE);
        }else {
            gdprLayout.setVisibility(View.GONE);
            subscriptionTextView.setVisibility(View.GONE);
            chkSubscription.setChecked(false);
        }
        tvAcceptTerms = view.findViewById(R.id.linkAcceptTerms);
        edtEmail = view.findViewById(R.id.edtEmail);
        btnClose = view.findViewById(R.id.btnClose);

        btnBack.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        chkSubscription.setOnClickListener(this);

        // Without LinkMovementMethod, the link spans set below would not react to taps.
        tvAcceptTerms.setMovementMethod(LinkMovementMethod.getInstance());
        edtEmail.addTextChangedListener(emailTextWatcher);


        String termsUrl;
        if (RegionUtils.isKoreanLocale()) {
            termsUrl = TERMS_URL;
        } else {
            termsUrl = BusinessModuleManager.getInstance().getPtApp().getURLByType(10);
        }

        String privacyUrl = AnalyticsHelper.getPrivacyPolicyUrl();
        // The linked text is built only when both URLs are non-blank; the string is formatted with
        // privacyUrl first and termsUrl second.
        if (!StringUtils.isBlank(termsUrl) && !StringUtils.isBlank(privacyUrl)) {
            String msg = getResources().getString(R.string.zm_signup_accept_terms_442801,
                    privacyUrl, termsUrl);

            CharSequence s =
                    HtmlLinkHelper.toLinkedText(getContext(), msg, new HtmlLinkHelper.LinkClickListener() {

                        @Override
                        public void onLinkClick(View v, String url, String name) {
                            LinkOpener.open(SignupFragment.this, url, name);
                        }

                    }, R.color.zm_v2_txt_action);
            tvAcceptTerms.setText(s);

            // With accessibility active, the whole text view also opens the chooser dialog, since
            // the inline links are hard to reach.
            if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                tvAcceptTerms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelectDialog();
                    }
                });
            }
        }

        // The delegate binding and the login panel are set up only for a ZMActivity host;
        // otherwise currentLoginPanel stays null and the block at the end is skipped.
        if (getActivity() instanceof ZMActivity) {
            initRetainedFragment();
            MeetingUiDelegate.getInstance().setActivity((ZMActivity)getActivity());
            MeetingUiDelegate.getInstance().bind(loginCallbacks, authCallbacks, this);
            if (VendorUtil.isConfiguredVendor("china")) {
                // A ViewStub can be inflated only once, so the panel is inflated only while its
                // field is null.
                if (chinaLoginPanel == null) {
                    ViewStub viewStub = view.findViewById(R.id.viewStubChina);
                    View tempInflate = viewStub.inflate();
                    chinaLoginPanel = tempInflate.findViewById(R.id.zmChinaLoginPanel);
                }
                if (internationalLoginPanel != null) {
                    internationalLoginPanel.setVisibility(View.GONE);
                }
                chinaLoginPanel.setVisibility(View.VISIBLE);
                currentLoginPanel = chinaLoginPanel;
            } else {
                if (internationalLoginPanel == null) {
                    ViewStub viewStub = view.findViewById(R.id.viewStubInternational);
                    View tempInflate = viewStub.inflate();
                    internationalLoginPanel = tempInflate.findViewById(R.id.zmInternationalLoginPanel);
                }
                if (chinaLoginPanel != null) {
                    chinaLoginPanel.setVisibility(View.GONE);
                }
                internationalLoginPanel.setVisibility(View.VISIBLE);
                currentLoginPanel = internationalLoginPanel;
            }
        }
        if (currentLoginPanel != null) {
            currentLoginPanel.initPanel();
            currentLoginPanel.setSocialLoginTitle(R.string.zm_signup_select_other_method_442801);
        }
        // The delay lets the view be laid out before focus and the keyboard are requested.
        view.postDelayed(showKeyboardRunnable, 200);

        return view;
    }

    @Override
    public void onDataNetworkStatusChanged(boolean connected) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the setActivity and bind calls made in onCreateView.
        MeetingUiDelegate.getInstance().setActivity(null);
        MeetingUiDelegate.getInstance().release();
    }

    @Override
    public void onDestroyView() {
        if(edtEmail != null) {
            edtEmail.removeCallbacks(showKeyboardRunnable);
            edtEmail.removeTextChangedListener(emailTextWatcher);
        }
        super.onDestroyView();
    }

    @Override
    public void onNotifySendSignUpEmail(String requestId, int result, int expiredTime, String token, String ssoToken) {
        ZMLog.d(TAG, "onNotifySendSignUpEmail: requestId = " + requestId + " result=" + result + " timeToLive =" + expiredTime + " ssoVanityUrl =" + token + " errorMessage = " + ssoToken);
        handleSignUpResult(requestId, result, expiredTime, token, ssoToken);
        dismissConnectingDialog();
    }

    @Override
    public void onNotifySubmitSignUpInfoDone(String requestId, int result, String errorMessage) {
        ZMLog.d(TAG,"onNotifySubmitSignUpInfoDone: requestId = " + requestId + " result=" + result+ " errorMessage = " + errorMessage);
    }

    @Override
    public void onNotifyVerifySignUpCode(String requestId, int result, String firstName, String lastName, String pwdRegularExpression, String errorMessage) {
        ZMLog.d(TAG,"onNotifyVerifySignUpCode: requestId = " + requestId + " result=" + result+ " firstName =" + firstName+ " lastName =" + lastName+ " pwdRegularExpression = " + pwdRegularExpression+ " errorMessage = " + errorMessage);
    }

    @Override
    public void onPTAppCustomEvent(final int event, long result) {
        // do nothing.
    }

    /**
     * Any app event closes the email waiting dialog.
     */
    @Override
    public void onPTAppEvent(final int event, long result) {
        ZMLog.d(TAG,"onPTAppEvent: event = " + event + " result=" + result);
        dismissConnectingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing both listeners here means notifications sent while the fragment is paused are
        // not delivered to it.
        PTUI.getInstance().removePTUIListener(this);
        PTUI.getInstance().removeNotifySignUpListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PTUI.getInstance().addPTUIListener(this);
        PTUI.getInstance().addNotifySignUpListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns early when the dialog is already in the requested state. For example, show=true
     * while "ConnectingDialog" exists does nothing, so no duplicate dialog is created. Nothing
     * happens if the activity is not active.
     */
    public void showConnectingDialog(boolean show) {
        if (isConnectingDialogShown() == show) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        if (!(getContext() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException("SignupFragment-> showConnecting: " + getContext()));
            return;
        }

        ZMActivity activity = (ZMActivity)getContext();
        if (!activity.isActive()) {
            ZMLog.w(TAG, "showConnecting, why it is called while the activity is not active?");
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        if (show) {
            WaitingDialog dlg = WaitingDialog
                    .newInstance(R.string.zm_msg_connecting, true);
            dlg.show(fragmentManager, "ConnectingDialog");
        } else {
            WaitingDialog dlg = (WaitingDialog) fragmentManager
                    .findFragmentByTag("ConnectingDialog");
            if (dlg != null) {
                dlg.dismiss();
            }
        }
    }

    /**
     * setRetainInstance(true) keeps this headless fragment, and its two fields, alive when the
     * activity is recreated. connectResult starts at 102 until onOptionChanged overwrites it.
     */
    public static class RetainedSignupFragment extends BaseFragment {

        public int connectResult  = 102;

        public boolean connectingDialogShown = false;

        public RetainedSignupFragment() {
            setRetainInstance(true);
        }
    }
}
