package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A one-line text that, when too long, is cut with an ellipsis before its last keepTail
 * characters (e.g. a count suffix), which stay visible.
 */
public class ZMEllipsisTextView extends AppCompatTextView {
    private String fullText;
    private int keepTail;

    public ZMEllipsisTextView(Context context) {
        super(context);
    }

    public ZMEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMEllipsisTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEllipsisText(String text, int keepTail) {
        // A null text is shown as empty.
        fullText = text == null ? "" : text;
        // Clamped to 0..length, so the substrings in onLayout stay in range.
        this.keepTail = Math.max(0, Math.min(keepTail, fullText.length()));
        setSingleLine(true);
        setText(fullText);
        requestLayout();
    }

    /**
     * Shows the names joined by ", "; when totalCount is more than the names given, the total
     * follows in brackets and stays visible when the names are cut. noName is shown for no names.
     * displayGuest is accepted for callers that mark guests; the names come already labelled.
     */
    public void setNameList(List<String> names, int totalCount, boolean displayGuest, String noName) {
        if (names == null || names.isEmpty()) {
            // A null noName also ends up as empty text.
            setEllipsisText(noName, 0);
            return;
        }
        String text = TextUtils.join(", ", names);
        if (totalCount > names.size()) {
            // For example, names [A, B] with totalCount 5 give "A, B (5)", and the 4-character
            // tail " (5)" is kept.
            String tail = " (" + totalCount + ")";
            setEllipsisText(text + tail, tail.length());
        } else {
            setEllipsisText(text, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Until setEllipsisText is called this behaves as a plain TextView.
        if (fullText == null) {
            return;
        }
        int avail = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Skipped before the view has a width, or when the whole text fits.
        if (avail <= 0 || getPaint().measureText(fullText) <= avail) {
            return;
        }
        String tail = fullText.substring(fullText.length() - keepTail);
        String head = fullText.substring(0, fullText.length() - keepTail);
        // The head gets whatever width is left after the tail.
        CharSequence cut = TextUtils.ellipsize(head, getPaint(), avail - getPaint().measureText(tail),
                TextUtils.TruncateAt.END);
        String shown = cut + tail;
        // Comparing first avoids a setText on every layout pass, each of which would request
        // another layout.
        if (!shown.contentEquals(getText())) {
            setText(shown);
        }
    }
}
