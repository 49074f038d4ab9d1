/*
 * Two static entry points open dialogs on a fragment manager under fixed tags. One is a permission
 * notice built by ConfDialogFactory. The other is CommentDialog, which gets its question id only
 * through its arguments Bundle and looks the question up in QAManager when its dialog is built.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.feature.qa.QAManager;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The attendee Q&A screen's dialogs: the notice that attendees may not answer, and the comment box
 * of one question.
 */
public class QaDialogs {

    public static void showAnswerPermissionDialog(FragmentManager fragmentManager) {
        ConfDialogFactory.newInstance(R.string.zm_qa_msg_answer_not_allowed)
                .show(fragmentManager, "QaAnswerPermissionDialog");
    }

    /**
     * The id travels in the arguments so CommentDialog can read it again if the framework
     * recreates the fragment; the class name doubles as the fragment tag.
     */
    public static void showQuestionDetail(ZMActivity activity, String questionId) {
        CommentDialog dialog = new CommentDialog();
        Bundle args = new Bundle();
        args.putString(CommentDialog.ARG_QUESTION_ID, questionId);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), CommentDialog.class.getName());
    }

    /** Shows the question; send adds the typed comment to it, close or send ends the dialog. */
    public static class CommentDialog extends ZMDialogFragment {
        static final String ARG_QUESTION_ID = "questionId";

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // requireArguments throws when no Bundle was set, so this dialog must be created
            // through showQuestionDetail or with a Bundle using the same key.
            String questionId = requireArguments().getString(ARG_QUESTION_ID);
            IQAQuestion question = QAManager.getInstance().getQuestionById(questionId);
            QaDialogCommentBinding binding = QaDialogCommentBinding.inflate(LayoutInflater.from(requireContext()));
            // An unknown id shows empty question text instead of failing; the send button still
            // uses the same id.
            binding.questionText.setText(question == null ? "" : question.getText());
            binding.closeImage.setOnClickListener(v -> dismiss());
            binding.sendButton.setOnClickListener(v -> {
                // Trimming makes whitespace-only input count as empty, so nothing is passed to
                // QAManager, yet the dialog still closes.
                String text = binding.contentEdit.getText().toString().trim();
                if (!text.isEmpty()) {
                    QAManager.getInstance().hasQuestion(questionId, text);
                }
                dismiss();
            });
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(binding.getRoot());
            return dialog;
        }
    }
}
