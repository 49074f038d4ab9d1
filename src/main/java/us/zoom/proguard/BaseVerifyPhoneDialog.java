/*
 * Runs a phone verification form in a dialog the user cannot close by back or outside taps. The
 * selected country code starts as the CN default, survives state saves under
 * "mSelectedCountryCode" and can be replaced from a picker built from the conference context's
 * country list. requestSmsCode and submitVerification send the normalized number through the
 * default conference instance and show a WaitingDialog tagged with its class name;
 * onRequestSmsResult and onVerifyResult look that dialog up by tag, dismiss it, and then either
 * close this dialog or show a message. Text watchers enable the send and verify controls from the
 * input lengths.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.CountryCodeItem;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.fragment.SelectCountryCodeFragment;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.view.ZMVerifyCodeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Phone verification dialog: the user picks a country code, asks for an SMS code and submits it;
 * results come back through onRequestSmsResult and onVerifyResult.
 */
public abstract class BaseVerifyPhoneDialog extends ZMDialogFragment implements View.OnClickListener, ZMVerifyCodeView.VerifyCodeCallBack {
    /**
     * Request code that ties the country picker's result back to onActivityResult.
     */
    private static final int REQUEST_COUNTRY_CODE = 10000;

    /**
     * Shows the selected code; found in onCreateView, like every view field here, and null before
     * that runs.
     */
    @Nullable
    private Button countryCodeButton;

    /**
     * The code sent with every SMS and verify request; it is replaced by loadDefaultCountryCode, a
     * restored state or a picker result, each followed by updateCountryCodeText.
     */
    @Nullable
    private CountryCodeItem selectedCountryCode;

    /**
     * Its watcher calls updateSendCodeButtonState, and its text is normalized by CountryCodeUtils
     * before every use.
     */
    @Nullable
    private EditText phoneNumberEdit;

    /**
     * Hosts the send-code control; updateSendCodeButtonState drives its send state, and it calls
     * back into requestSmsCode.
     */
    @Nullable
    private ZMVerifyCodeView verifyCodeView;

    /**
     * Its watcher calls updateVerifyButtonState, and its text goes into the verify request
     * unmodified.
     */
    @Nullable
    private EditText verifyCodeEdit;

    /**
     * Enabled only by the two update methods, which both require a 6-character code.
     */
    @Nullable
    private Button verifyButton;

    @Nullable
    private TextView signInToJoinText;

    @Nullable
    private TextView privacyText;

    /**
     * Get logger tag
     */
    @NonNull
    protected abstract String getLogTag();

    /**
     * Target of the sign-in span's click built in setupViews.
     */
    private void onSignInToJoinClick() {
        // Intentionally does nothing.
    }

    /**
     * Exit this dialog.
     */
    private void exitDialog() {
        // The cast assumes the host activity is a ZMActivity.
        ZMActivity activity = (ZMActivity) getActivity();
        // With no activity, the keyboard hide and the orientation reset are skipped, but dismiss
        // below still runs.
        if (activity != null) {
            KeyboardUtils.hideKeyboard(getActivity(), getView());
            // Releases any orientation lock before dismissing.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        dismiss();
    }

    /**
     * Defaults to the CN entry, for example code from CountryCodeHelper plus the display name of
     * locale region "cn".
     */
    private void loadDefaultCountryCode() {
        // Without an activity the selection is left as it was, which in onCreateView can leave it
        // null and the button text unset.
        if (getActivity() == null) {
            return;
        }
        String countryCode = CountryCodeHelper.getCountryCode("CN");
        // getDisplayCountry localizes the name to the device's default locale, and the lowercase
        // region is accepted because Locale normalizes country case.
        String countryName = new Locale("", "CN".toLowerCase(Locale.US)).getDisplayCountry();
        // Builds the item with the looked-up code, "CN" as id and the localized name, then
        // refreshes the button.
        this.selectedCountryCode = new CountryCodeItem(countryCode, "CN", countryName);
        updateCountryCodeText();
    }

    private void handleCloseClick() {
        FragmentActivity activity = getActivity();
        // Without an activity even the keyboard hide is skipped.
        if (activity == null) {
            return;
        }
        // The keyboard is hidden for any host, before the host type is checked.
        KeyboardUtils.hideKeyboard(activity, getView());
        // Leaving the meeting needs an ClosableMeetingActivity host; any other host only has its
        // keyboard hidden.
        if (!(activity instanceof ClosableMeetingActivity)) {
            return;
        }
        // This method never dismisses the dialog itself; with a ClosableMeetingActivity host,
        // leaving the meeting is its whole effect.
        ZmMeetingHelper.leaveMeetingWithStatus((ClosableMeetingActivity) activity);
    }

    /**
     * Shows nothing unless the conference context supplies a non-empty list of country codes.
     */
    private void showCountryCodePicker() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        MeetingInfoProtos.CountryCodes countryCodes = confContext.getRealNameAuthCountryCodes();
        if (countryCodes == null) {
            return;
        }
        List<MeetingInfoProtos.CountryCode> list = countryCodes.getCountryCodesList();
        if (list == null || list.isEmpty()) {
            return;
        }
        // The keyboard is hidden only once a non-empty list is known.
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity(), getView());
        }
        ArrayList<CountryCodeItem> countryCodeList = new ArrayList<CountryCodeItem>();
        for (MeetingInfoProtos.CountryCode cc : list) {
            // Null entries are skipped, so the picker can hold fewer items than the source list.
            if (cc == null) {
                continue;
            }
            String code = cc.getCode();
            // Strips a leading "+", so "+86" is stored as "86"; updateCountryCodeText puts the "+"
            // back for display.
            if (code.startsWith("+")) {
                code = code.substring(1);
            }
            // Apart from the stripped code, the id, name, number, display number and call type go
            // in as received.
            countryCodeList.add(new CountryCodeItem(code, cc.getId(), cc.getName(), cc.getNumber(), cc.getDisplaynumber(), cc.getCalltype()));
        }
        // The pick comes back through onActivityResult with REQUEST_COUNTRY_CODE as the request
        // code.
        SelectCountryCodeFragment.showAsActivity(
                this, countryCodeList, true, REQUEST_COUNTRY_CODE);
    }

    /**
     * Runs from the clickable privacy span built in setupViews; a missing context or an empty URL
     * returns without opening anything, though an empty URL is still logged.
     */
    private void openPrivacyPolicy() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }

        String privacyUrl = confContext.getRealNameAuthPrivacyURL();
        ZMLog.i(getLogTag(), StringUtils.concat("onClickPrivacy, privacyUrl=", privacyUrl));
        if (StringUtils.isEmpty(privacyUrl)) {
            return;
        }
        // The page opens with the localized privacy policy title.
        LinkOpener.open(this, privacyUrl, getString(R.string.zm_title_privacy_policy));
    }

    /**
     * Needs a country code, phone number and verify code, all non-empty, plus a network
     * connection; otherwise it returns silently.
     */
    private void submitVerification() {
        // Reads the field once into a local, so the checks and the call below all see the same
        // item.
        CountryCodeItem countryCodeItem = this.selectedCountryCode;
        if (countryCodeItem == null) {
            return;
        }
        String countryCode = countryCodeItem.countryCode;
        // Assumes the views exist; calling this before onCreateView would throw
        // NullPointerException.
        String phoneNumber = CountryCodeUtils.normalizePhoneNumber(phoneNumberEdit.getText().toString());
        // The code text is used as typed, with no normalizing or trimming, unlike the phone
        // number.
        String verifyCode = verifyCodeEdit.getText().toString();
        if (StringUtils.isEmpty(countryCode) || StringUtils.isEmpty(phoneNumber) || StringUtils.isEmpty(verifyCode)) {
            return;
        }
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity(), getView());
        }
        // The keyboard is hidden even when the network check then stops the submit.
        if (!MeetingUtils.checkNetworkAvailable(this)) {
            return;
        }
        // The waiting dialog is tagged by class name so the result callbacks can find and dismiss
        // it.
        WaitingDialog dialogFragment = WaitingDialog.newInstance(R.string.zm_msg_waiting);
        dialogFragment.show(getFragmentManager(), WaitingDialog.class.getName());

        // Sends the country code (without "+" when it came from the picker), the normalized number
        // and the raw code; the reply is expected through onVerifyResult, which dismisses the
        // waiting dialog.
        ConfInstMgr.getInstance().getDefaultConfInst().onUserConfirmRealNameAuth(countryCode, phoneNumber, verifyCode);
    }

    /**
     * Runs after each edit of the code field and leaves the send control untouched; it returns
     * early until onCreateView has found all four views.
     */
    private void updateVerifyButtonState() {
        if (verifyCodeEdit == null || phoneNumberEdit == null || verifyCodeView == null || verifyButton == null) {
            return;
        }
        // Lengths are taken from the normalized number, not the raw text, so they match what would
        // be sent.
        String phoneNumber = CountryCodeUtils.normalizePhoneNumber(phoneNumberEdit.getText().toString());
        String verifyCode = verifyCodeEdit.getText().toString();

        int lenPhoneNumber = phoneNumber.length();
        int lenVerifyCode = verifyCode.length();

        // Enabled only when the normalized number has more than 4 characters and the code is
        // exactly 6, e.g. "13800138000" with "123456".
        verifyButton.setEnabled(lenPhoneNumber > 4 && lenVerifyCode == 6);
    }

    /**
     * Runs after each phone edit. Example: a 5-character number with a 4-character code enables
     * sending but keeps verify off; typing 2 more code characters then lets the code watcher
     * enable verify.
     */
    private void updateSendCodeButtonState() {
        if (verifyCodeEdit == null || phoneNumberEdit == null || verifyCodeView == null || verifyButton == null) {
            return;
        }
        String phoneNumber = CountryCodeUtils.normalizePhoneNumber(phoneNumberEdit.getText().toString());
        String verifyCode = verifyCodeEdit.getText().toString();

        int lenPhoneNumber = phoneNumber.length();
        int lenVerifyCode = verifyCode.length();

        // The send-code control follows the phone length rule alone; the verify button also needs
        // the 6-character code.
        boolean isSendCodeEnabled = lenPhoneNumber > 4;
        boolean isVerifyCodeCorrect = lenVerifyCode == 6;

        verifyCodeView.setSendEnabled(isSendCodeEnabled);
        verifyButton.setEnabled(isSendCodeEnabled && isVerifyCodeCorrect);
    }

    /**
     * Builds the privacy and sign-in spans and installs the two text watchers; it runs once per
     * onCreateView, so each new set of views gets its own watchers.
     */
    private void setupViews() {
        String policyTitleText = getString(R.string.zm_title_privacy_policy);
        // The privacy title is both inserted into the sentence and handed to applySpans, together
        // with bold, blue, 1.2x size and a click that runs openPrivacyPolicy.
        QuestionSpannable privacyTextSpannable = new QuestionSpannable(getString(R.string.zm_lbl_cn_join_meeting_privacy_109213, policyTitleText));
        privacyTextSpannable.applySpans(
                policyTitleText,
                new CharacterStyle[]{
                        new StyleSpan(Typeface.BOLD),
                        new ForegroundColorSpan(getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)),
                        new RelativeSizeSpan(1.2f),
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                openPrivacyPolicy();
                            }
                        }
                }
        );
        privacyText.setText(privacyTextSpannable);
        // A LinkMovementMethod is needed for the ClickableSpan to receive taps.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        boolean shouldShowSignInToJoin = confContext == null || !confContext.isPTLogin();

        // Only shown when there is no conference context or the user is not logged in.
        if (shouldShowSignInToJoin) {
            signInToJoinText.setVisibility(View.VISIBLE);
            String signInToJoinTitle = getString(R.string.zm_alert_sign_in_to_join_title_87408);
            String hasAlreadySignInText = getString(R.string.zm_lbl_already_have_verified_number_109213, signInToJoinTitle);
            QuestionSpannable signInToJoinSpannable = new QuestionSpannable(hasAlreadySignInText);
            // Gives the sign-in title the same styling as the privacy span, with the click routed
            // to onSignInToJoinClick.
            signInToJoinSpannable.applySpans(
                    signInToJoinTitle,
                    new CharacterStyle[]{
                            new StyleSpan(Typeface.BOLD),
                            new ForegroundColorSpan(getResources().getColor(R.color.zm_ui_kit_color_blue_0E71EB)),
                            new RelativeSizeSpan(1.2f),
                            new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    onSignInToJoinClick();
                                }
                            }
                    }
            );
            signInToJoinText.setText(signInToJoinSpannable);
            signInToJoinText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            signInToJoinText.setVisibility(View.GONE);
        }

        // Hides the sign-in text in every case, overriding the branch above.
        signInToJoinText.setVisibility(View.GONE);

        // Phone edits refresh both the send control and the verify button; code edits below
        // refresh only the verify button.
        phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendCodeButtonState();
            }
        });

        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateVerifyButtonState();
            }
        });
    }

    /**
     * With no selection it returns quietly, leaving the button text as it was.
     */
    private void updateCountryCodeText() {
        if (selectedCountryCode == null) {
            return;
        }
        // Shows the stored code with a "+" in front, e.g. "86" becomes "+86".
        countryCodeButton.setText(
                StringBuilderHelper.createStringBuilder("+")
                .append(selectedCountryCode.countryCode)
                .toString());
    }

    /**
     * Callback of request sms result
     */
    protected void onRequestSmsResult(int result) {
        // Any waiting dialog is dismissed before the result is handled.
        ZMLog.i(getLogTag(), "sinkRequestRealNameAuthSMS, result=%d", result);
        // Without a FragmentManager it returns before dismissing the waiting dialog or reacting to
        // the result.
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        // Finds the dialog by the class-name tag used when requestSmsCode and submitVerification
        // showed it.
        WaitingDialog simpleWaitingDialogFramgent = (WaitingDialog) fm.findFragmentByTag(WaitingDialog.class.getName());
        if (simpleWaitingDialogFramgent != null) {
            simpleWaitingDialogFramgent.dismiss();
        }
        // 0 is success and leaves the dialog open for code entry; 6 closes the dialog.
        if (result == 0) {
            return;
        } else if (result == 6) {
            exitDialog();
            return;
        } else {
            // Unlisted codes fall back to the generic send-failure message.
            int msgResId = R.string.zm_msg_verify_send_sms_failed_109213;
            if (result == 3) {
                msgResId = R.string.zm_msg_verify_invalid_phone_num_109213;
                // 3 and 4 reset the code view; 5 keeps it as it is.
                verifyCodeView.reset();
            } else if (result == 4) {
                msgResId = R.string.zm_msg_verify_phone_num_already_bound_109213;
                verifyCodeView.reset();
            } else if (result == 5) {
                msgResId = R.string.zm_msg_verify_phone_num_send_too_frequent_109213;
            }
            // Example: result 3 shows the invalid-number message and resets the code view, 5 shows
            // the too-frequent message, and 7 shows the generic failure message.
            ConfDialogFactory.newInstance(msgResId).show(getFragmentManager(), ConfDialogFactory.class.getName());
        }
    }

    /**
     * Callback of verify result
     */
    protected void onVerifyResult(int resultCmd, int result) {
        // Does the same waiting-dialog cleanup as onRequestSmsResult; with no FragmentManager
        // nothing else runs.
        ZMLog.i(getLogTag(), "sinkRequestRealNameAuthSMS, result=%d", result);
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }
        WaitingDialog simpleWaitingDialogFramgent = (WaitingDialog) fm.findFragmentByTag(WaitingDialog.class.getName());
        if (simpleWaitingDialogFramgent != null) {
            simpleWaitingDialogFramgent.dismiss();
        }

        // Only resultCmd 1 is handled; other commands just dismiss the waiting dialog.
        if (resultCmd == 1) {
            // Without an activity, neither the message nor the exit happens.
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // -1 means no message: results 1 and 2 choose one, 0, 3 and 4 close this dialog, and
            // any other result leaves everything as is.
            int msgResId = -1;
            if (result == 1) {
                msgResId = R.string.zm_msg_error_verification_code_109213;
            } else if (result == 2) {
                msgResId = R.string.zm_msg_expired_verification_code_109213;
            } else if (result == 4 || result == 0 || result == 3) {
                exitDialog();
                return;
            }
            if (msgResId != -1) {
                // The alert is built on the activity and its OK listener is empty, so pressing OK
                // only closes the alert.
                new CustomAlertDialog.Builder(activity)
                        .setMessageRes(msgResId)
                        .setCancelable(true)
                        .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create().show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the pick only on RESULT_OK with a non-null item, so a cancel keeps the current
        // code.
        if (requestCode == REQUEST_COUNTRY_CODE && resultCode == Activity.RESULT_OK && data != null) {
            CountryCodeItem item = (CountryCodeItem) data.getSerializableExtra("countryCode");
            if (item != null) {
                this.selectedCountryCode = item;
                updateCountryCodeText();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the three buttons this fragment registers in onCreateView.
        int id = v.getId();
        if (id == R.id.btnClose) {
            handleCloseClick();
        } else if (id == R.id.btnVerify) {
            submitVerification();
        } else if (id == R.id.btnCountryCode) {
            showCountryCodePicker();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ZMDialog_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not cancelable, so back or outside taps do not close it; only the close button or a
        // result does.
        setCancelable(false);
        // Inflated with no parent, so the container argument is not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.zm_verify_phone_dialog, null, false);
        // This fragment is the click listener for close, country code and verify; the code view
        // reports through VerifyCodeCallBack instead.
        view.findViewById(R.id.btnClose).setOnClickListener(this);

        verifyCodeView = view.findViewById(R.id.zmVerifyCodeView);

        countryCodeButton = view.findViewById(R.id.btnCountryCode);
        countryCodeButton.setOnClickListener(this);

        phoneNumberEdit = view.findViewById(R.id.edtNumber);
        verifyCodeEdit = view.findViewById(R.id.edtCode);

        // Its enabled state is left to the update methods, which run only after an edit.
        verifyButton = view.findViewById(R.id.btnVerify);
        verifyButton.setOnClickListener(this);

        // Both text views are filled in by setupViews below.
        signInToJoinText = view.findViewById(R.id.txtSignInToJoin);
        privacyText = view.findViewById(R.id.txtPrivacy);

        // Restores the saved country code; when none was saved it falls back to the CN default.
        if (savedInstanceState == null) {
            loadDefaultCountryCode();
        } else {
            // restore country code item if possible
            CountryCodeItem ccItem = (CountryCodeItem) savedInstanceState.get("mSelectedCountryCode");
            selectedCountryCode = ccItem;
            if (ccItem != null) {
                updateCountryCodeText();
            } else {
                loadDefaultCountryCode();
            }
        }
        // Must run after all views are found, since setupViews uses them without null checks.
        setupViews();
        // The callback is cleared again in onDestroyView.
        verifyCodeView.setmVerifyCodeCallBack(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        ZMVerifyCodeView verifyCodeView = this.verifyCodeView;
        if (verifyCodeView != null) {
            // Drops the callback so the detached view no longer calls into this fragment.
            verifyCodeView.setmVerifyCodeCallBack(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreateView.
        outState.putSerializable("mSelectedCountryCode", selectedCountryCode);
    }

    @Override
    public void requestSmsCode() {
        // Called through VerifyCodeCallBack; the network check comes before any input is read, and
        // here the phone number only has to be non-empty.
        if (!MeetingUtils.checkNetworkAvailable(this)) {
            return;
        }
        CountryCodeItem selectedCountryCode = this.selectedCountryCode;
        if (selectedCountryCode == null) {
            return;
        }
        String countryCode = selectedCountryCode.countryCode;
        String phoneNumber = CountryCodeUtils.normalizePhoneNumber(phoneNumberEdit.getText().toString());
        if (StringUtils.isEmpty(countryCode) || StringUtils.isEmpty(phoneNumber)) {
            return;
        }

        // A false return shows a failure message and no waiting dialog; on true, the waiting
        // dialog stays until onRequestSmsResult finds and dismisses it.
        if (ConfInstMgr.getInstance().getDefaultConfInst().requestRealNameAuthSMS(countryCode, phoneNumber)) {
            WaitingDialog dialogFragment = WaitingDialog.newInstance(R.string.zm_msg_waiting);
            dialogFragment.show(getFragmentManager(), WaitingDialog.class.getName());
        } else {
            // Shown under ConfDialogFactory's class name, the same tag used for the SMS result
            // messages.
            ConfDialogFactory.newInstance(R.string.zm_msg_verify_phone_number_failed).show(getFragmentManager(), ConfDialogFactory.class.getName());
        }
    }

}
