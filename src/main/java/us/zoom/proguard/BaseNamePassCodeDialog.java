/*
 * Collects a screen name, a passcode or both for joining a meeting, as the NamePassCode from the
 * arguments or saved state requests. onCreateDialog builds the fields, hides what is not needed
 * and picks the instruction text. onResume takes over the OK button, and every edit calls
 * updateSubmitButtonState. Submitting through OK or the keyboard's Go action runs submitInput,
 * which either focuses a missing field or dismisses and calls onPasscodeEntered. Cancelling goes
 * through onCancel.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import us.zoom.videomeetings.R;

/**
 * Dialog asking for a screen name and/or passcode, as selected by NamePassCode. Cancelling it
 * leaves the call.
 */
public abstract class BaseNamePassCodeDialog extends ZMDialogFragment implements TextWatcher, TextView.OnEditorActionListener {
    /**
     * Bundle key read from the arguments and also written by onSaveInstanceState.
     */
    protected static final String KEY_NAME_PASS_CODE = "ZmNamePassCode";
    /**
     * Null until onResume finds it on the shown dialog; updateSubmitButtonState does nothing
     * before then.
     */
    private Button positiveButton = null;
    /**
     * Replaced in onCreateDialog when the arguments or saved state hold one; otherwise this
     * default instance is used.
     */
    private NamePassCode passCodeInfo = new NamePassCode();
    private EditText passwordEdit = null;
    private EditText screenNameEdit = null;

    protected abstract void onPasscodeEntered(String personalName, String passcode);

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public BaseNamePassCodeDialog() {
        // Being cancelable, pressing back cancels the dialog and runs onCancel.
        setCancelable(true);
    }

    /**
     * Uses the same test as updateSubmitButtonState; the OK button checks it before submitting.
     */
    private boolean hasMissingInput() {
        // A field counts only when it is shown; hidden fields never block submission.
        return (this.passCodeInfo.getShowScreenName() && StringUtils.isEmptyOrNull(this.screenNameEdit.getText().toString())) || (this.passCodeInfo.getShowPassword() && StringUtils.isEmptyOrNull(this.passwordEdit.getText().toString()));
    }

    /**
     * Focus moves to the first empty required field, password checked before name. Only when
     * nothing is missing does the dialog dismiss and report the values.
     */
    private void submitInput() {
        // The keyboard is hidden first, whether the input is complete or not.
        KeyboardUtils.hideKeyboard(getActivity(), this.positiveButton);
        String password = this.passwordEdit.getText().toString();
        String screenName = EditTextUtils.getText(this.screenNameEdit);
        if (this.passCodeInfo.getShowPassword() && password.length() == 0) {
            this.passwordEdit.requestFocus();
        } else if (!this.passCodeInfo.getShowScreenName() || screenName.length() != 0) {
            // The callback runs only after the dialog has been dismissed.
            dismissAllowingStateLoss();
            onPasscodeEntered(password, screenName);
        } else {
            this.screenNameEdit.requestFocus();
        }
    }

    private void updateSubmitButtonState() {
        Button button;
        if (this.positiveButton != null) {
            // Enabled only when no shown field is empty; with both fields shown and only a name
            // typed, it stays disabled.
            boolean enabled = false;
            if (this.passCodeInfo.getShowScreenName() && StringUtils.isEmptyOrNull(this.screenNameEdit.getText().toString())) {
                button = this.positiveButton;
            } else if (this.passCodeInfo.getShowPassword() && StringUtils.isEmptyOrNull(this.passwordEdit.getText().toString())) {
                button = this.positiveButton;
            } else {
                button = this.positiveButton;
                enabled = true;
            }
            button.setEnabled(enabled);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields share this watcher, so each edit in either field recomputes the button
        // state.
        updateSubmitButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        KeyboardUtils.hideKeyboard(getActivity(), this.positiveButton);
        FragmentActivity activity = getActivity();
        if (activity instanceof ClosableMeetingActivity) {
            // Reports an empty entry with the cancel flag set before leaving the call. This
            // happens only when the host activity implements ClosableMeetingActivity.
            ConfInstMgr.getInstance().getDefaultConfInst().onUserInputPassword("", "", true);
            ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Arguments take priority over the saved state. Since onSaveInstanceState stores the same
        // key, either source yields the last NamePassCode.
        if (getArguments() != null) {
            bundle = getArguments();
        }
        if (bundle != null) {
            NamePassCode namePassCode = (NamePassCode) bundle.getParcelable(KEY_NAME_PASS_CODE);
            if (namePassCode != null) {
                this.passCodeInfo = namePassCode;
            }
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.zm_name_password, null, false);
        this.screenNameEdit = (EditText) inflate.findViewById(R.id.edtScreenName);
        this.passwordEdit = (EditText) inflate.findViewById(R.id.edtPassword);
        TextView textView = (TextView) inflate.findViewById(R.id.txtInstructions);
        View findViewById = inflate.findViewById(R.id.panelScreenName);
        View panelPassword = inflate.findViewById(R.id.panelPassword);
        if (!this.passCodeInfo.getShowScreenName()) {
            findViewById.setVisibility(View.GONE);
        } else {
            // A stored name is prefilled only when the name field is shown.
            this.screenNameEdit.setText(this.passCodeInfo.getScreenName());
        }
        if (!this.passCodeInfo.getShowPassword()) {
            panelPassword.setVisibility(View.GONE);
        }
        // The incorrect-passcode message takes priority over the instructions for whichever fields
        // are shown; with neither field shown and no error, the layout's own text stays.
        if (this.passCodeInfo.getIncorrectPassword()) {
            textView.setText(R.string.zm_lbl_incorrect_meeting_passcode_171920);
        } else if (this.passCodeInfo.getShowScreenName() && this.passCodeInfo.getShowPassword()) {
            textView.setText(R.string.zm_lbl_name_passcode_instructions_171920);
        } else if (this.passCodeInfo.getShowScreenName()) {
            textView.setText(R.string.zm_lbl_name_instructions);
        } else if (this.passCodeInfo.getShowPassword()) {
            textView.setText(R.string.zm_lbl_passcode_instructions_171920);
        }
        if (this.passCodeInfo.getShowScreenName()) {
            // onEditorAction treats Go as submit.
            this.screenNameEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
            this.screenNameEdit.setOnEditorActionListener(this);
        }
        // The password field submits on "Go" only when it is the last field still needing input,
        // that is, when no name is shown or a name is already prefilled.
        if (this.passCodeInfo.getShowPassword() && (!this.passCodeInfo.getShowScreenName() || !StringUtils.isEmptyOrNull(this.passCodeInfo.getScreenName()))) {
            this.passwordEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
            this.passwordEdit.setOnEditorActionListener(this);
        }
        // Watchers are added to both fields even when hidden; a hidden field's text never affects
        // the button.
        this.screenNameEdit.addTextChangedListener(this);
        this.passwordEdit.addTextChangedListener(this);
        // Cancel calls cancel on the dialog, which leads to onCancel.
        return new CustomAlertDialog.Builder(getActivity()).setViewWithoutGap(inflate).setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
            }
        }).setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
            // Left empty here; onResume puts its own click listener on this button.
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        }).create();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false leaves any other editor action to the default handling.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        submitInput();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is looked up from the shown dialog. -1 is the positive button.
        this.positiveButton = ((CustomAlertDialog) getDialog()).getButton(-1);
        Button button = this.positiveButton;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Submitting does nothing while a required field is empty, which guards
                    // against a stale enabled state.
                    if (!BaseNamePassCodeDialog.this.hasMissingInput()) {
                        BaseNamePassCodeDialog.this.submitInput();
                    }
                }
            });
        }
        // Sets the starting state from any prefilled text.
        updateSubmitButtonState();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The NamePassCode is saved so onCreateDialog can restore it when there are no arguments.
        bundle.putParcelable(KEY_NAME_PASS_CODE, this.passCodeInfo);
    }
}
