/*
 * Joins the rich-text link button to the editor through the inherited editText, button and
 * context. A tap reads the current selection, opens a dialog holding a single text field, and on
 * OK puts a clickable URL span over that range. The span stores the selected text together with
 * the trimmed address.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;

import us.zoom.videomeetings.R;

/**
 * The link icon: with text selected, a tap asks for an address and makes the selection a link to it.
 */
public class LinkPresenter extends RichTextAction<UrlClickableSpan> {
    public LinkPresenter(Context context, EditText editText, ImageView button) {
        super(context);
        this.editText = editText;
        this.button = button;
        // A null button gets no listener, so nothing can trigger the action.
        if (button != null) {
            setListenerForButton(button);
        }
    }

    @Override
    public ImageView getButton() {
        return button;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public UrlClickableSpan createCurrentSpan() {
        // This placeholder span has an empty text and address. Real links are made only in the
        // dialog's OK handler.
        return new UrlClickableSpan("", "");
    }

    @Override
    public void setListenerForButton(ImageView button) {
        button.setOnClickListener(v -> {
            if (editText == null || context == null) {
                return;
            }
            // The bounds are captured when the button is tapped and reused later, when OK is
            // pressed.
            final int start = editText.getSelectionStart();
            final int end = editText.getSelectionEnd();
            // No dialog opens for a bare caret or for any range whose end is not after its start.
            // For example, start 4 and end 4 return here.
            if (start < 0 || end <= start) {
                return;
            }
            final EditText urlInput = new EditText(context);
            new CustomAlertDialog.Builder(context)
                    .setView(urlInput)
                    .setNegativeButton(R.string.zm_btn_cancel, null)
                    .setPositiveButton(R.string.zm_btn_ok, (dialog, which) -> {
                        String url = urlInput.getText().toString().trim();
                        // An empty or all-space entry adds no link.
                        if (url.isEmpty()) {
                            return;
                        }
                        Editable text = editText.getEditableText();
                        // The span covers exactly the selected characters. Exclusive-exclusive
                        // means text typed at either edge does not join the link.
                        text.setSpan(new UrlClickableSpan(text.subSequence(start, end).toString(), url), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    })
                    .show();
        });
    }
}
