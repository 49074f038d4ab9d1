/*
 * Abstract dialog asking for a URL to share, prefilled with the last shared URL kept by
 * ConfDataHelper. The share button rejects blank input with an invalid-URL alert. Any other input
 * is saved as the last shared URL and then passed to onShareUrl. Both the cancel button and
 * cancelling the dialog call onCancelShare. The share button's enabled state follows whether the
 * text is empty, updated by a text watcher while typing and recomputed in onResume.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public abstract class ShareUrlDialog extends ZMDialogFragment {
    /**
     * Set in onCreateDialog and read by the button handlers, the text watcher and onResume.
     */
    private EditText urlInput;

    abstract protected void onCancelShare();

    abstract protected void onShareUrl(String theUrl);

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onCancelShare();
    }

    @NonNull @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent because the builder places the view itself.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.zm_inputurl, null, false);
        urlInput = (EditText) v.findViewById(R.id.inputurl);

        Dialog dialog = new CustomAlertDialog.Builder(getActivity())
            .setTitle(R.string.zm_btn_share_url)
            .setViewWithoutGap(v)
            .setPositiveButtonRes(R.string.zm_btn_share, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Starts empty, so a missing field or missing text is treated as blank input.
                    String inputedUrl = "";
                    if (urlInput != null && urlInput.getText() != null) {
                        inputedUrl = urlInput.getText().toString();
                    }

                    ZMActivity activity = (ZMActivity) getActivity();
                    // Whitespace-only input such as "  " is rejected here by trimming, but the
                    // untrimmed text is what gets stored and shared.
                    if ("".equals(inputedUrl.trim())) {
                        if (activity != null) {
                            ShareAlertDialogHelper.showDialog(activity, activity.getSupportFragmentManager(), R.string.zm_alert_invlid_url, true);
                        }
                        return;
                    }

                    // Saved before the subclass callback, so the next dialog opens prefilled with
                    // this URL.
                    ConfDataHelper.getInstance().setLastShareUrl(inputedUrl);
                    onShareUrl(inputedUrl);
                }
            })
            .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onCancelShare();
                }
            })
            .create();

        // Outside touches do not dismiss, so only the buttons or a cancel end the dialog.
        dialog.setCanceledOnTouchOutside(false);

        if (urlInput != null) {
            // The prefill happens before the watcher is added, so it does not trigger the watcher;
            // onResume sets the button state for the prefilled text instead.
            urlInput.setText(ConfDataHelper.getInstance().getLastShareUrl());
            urlInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The dialog may not be created yet or may be another type; the button is then
                    // left unchanged.
                    Dialog dlg = getDialog();
                    if (!(dlg instanceof CustomAlertDialog)) return;
                    Button pbtn = ((CustomAlertDialog) dlg).getButton(DialogInterface.BUTTON_POSITIVE);
                    if (pbtn == null) return;

                    pbtn.setEnabled(!StringUtils.isEmptyOrNull(s.toString()));
                }
            });
        }

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is first disabled and re-enabled only when text is present, so it stays
        // disabled if the dialog, input or text is missing.
        Dialog dlg = getDialog();
        if (!(dlg instanceof CustomAlertDialog)) return;
        Button pbtn = ((CustomAlertDialog) dlg).getButton(DialogInterface.BUTTON_POSITIVE);
        if (pbtn == null) return;
        pbtn.setEnabled(false);

        if (urlInput == null) return;
        Editable s = urlInput.getText();
        if (s == null) return;
        pbtn.setEnabled(!StringUtils.isEmptyOrNull(s.toString()));
    }
}
