/*
 * Shows a cancelable dialog where the user types a numeric host key to claim, and leaves what a
 * claim does to subclasses through submitHostKey. onCreateDialog inflates the entry panel and
 * makes the fragment the key field's editor-action and text-change listener. onResume runs after
 * the dialog exists, so it fetches the positive button there and installs a click handler that
 * checks the key before submitting. After that, each text edit re-runs the same check to enable or
 * disable the button.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public abstract class HostKeyDialogFragment extends ZMDialogFragment
        implements TextView.OnEditorActionListener, TextWatcher {

    /**
     * Set in onCreateDialog; stays null if the layout lacks the field, and then the key always
     * counts as invalid.
     */
    protected EditText hostKeyEdit;

    protected static String argHostName = "arg_host_name";

    /**
     * Null until onResume finds the positive button, so text edits before then leave the button
     * state alone.
     */
    private Button claimButton = null;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View panelView = inflater.inflate(R.layout.zm_enter_hostkey, null, false);

        hostKeyEdit = panelView.findViewById(R.id.txtHostKey);
        if (hostKeyEdit != null) {
            hostKeyEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
            hostKeyEdit.setOnEditorActionListener(this);
            hostKeyEdit.addTextChangedListener(this);
            hostKeyEdit.requestFocus();
        }

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        builder.setCancelable(true)
                .setTitle(R.string.zm_title_enter_hostkey)
                .setViewWithoutGap(panelView)
                .setPositiveButton(R.string.zm_btn_claim, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        return builder.create();
    }

    protected abstract void submitHostKey();

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Go action, set as the field's IME option above, submits; other actions return
        // false so the editor handles them as usual.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }

        submitHostKey();
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClaimButton();
    }

    @Override
    public void onResume() {
        super.onResume();

        CustomAlertDialog dlg = (CustomAlertDialog) getDialog();
        claimButton = dlg.getButton(DialogInterface.BUTTON_POSITIVE);
        if (claimButton != null) {
            claimButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isValidHostKey()) {
                        return;
                    }

                    submitHostKey();
                }
            });
        }

        // Applies the enabled state at once, since no text change may follow.
        updateClaimButton();
    }

    private boolean isValidHostKey() {
        if (hostKeyEdit == null) {
            return false;
        }

        String hostkey = EditTextUtils.getText(hostKeyEdit);

        // A key is valid when it is 6 to 10 characters long and parses as a long: 123456 passes,
        // 12345 is too short, 12a456 fails parsing. Ten digits stay far below the long range, so
        // parsing cannot overflow.
        if (StringUtils.isEmptyOrNull(hostkey) || hostkey.length() < 6 || hostkey.length() > 10) {
            return false;
        }
        try {
            Long.parseLong(hostkey);
            return true;
        } catch (NumberFormatException e) {
        }

        return false;
    }

    private void updateClaimButton() {
        if (claimButton == null) {
            return;
        }

        claimButton.setEnabled(isValidHostKey());
    }

}
