/*
 * Opens the ask box through an activity's support fragment manager, tagged with the dialog's class
 * name, and builds it as a plain Dialog in onCreateDialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.feature.qa.QAManager;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The Q&A ask box: the typed question is sent, anonymously when the meeting allows it and the box
 * is ticked.
 */
public class ZmHelpDialogs {
    public static void show(ZMActivity activity) {
        new AskDialog().show(activity.getSupportFragmentManager(), AskDialog.class.getName());
    }

    /** Close or send ends the dialog; an empty question is not sent. */
    public static class AskDialog extends ZMDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            QaAskDialogBinding binding = QaAskDialogBinding.inflate(LayoutInflater.from(requireContext()));
            // Read once when the dialog is built and reused by the send handler, so a hidden
            // checkbox cannot make a question anonymous.
            boolean anonymousAllowed = ConfInstMgr.getInstance().getDefaultConfInst().isAllowAskQuestionAnonymously();
            binding.anonymousOption.setVisibility(anonymousAllowed ? View.VISIBLE : View.GONE);
            binding.closeIcon.setOnClickListener(v -> dismiss());
            binding.sendButton.setOnClickListener(v -> {
                // Trimming makes whitespace-only input count as empty: "  " becomes "", nothing is
                // sent, and the dialog still closes.
                String text = binding.questionEdit.getText().toString().trim();
                if (!text.isEmpty()) {
                    QAManager.getInstance().addQuestion(text, null, anonymousAllowed && binding.anonymousCheckBox.isChecked());
                }
                dismiss();
            });
            // The binding root becomes the content of a new Dialog; no title or window settings
            // are applied here.
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(binding.getRoot());
            return dialog;
        }
    }
}
