package us.zoom.videomeetings.richtext;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import us.zoom.proguard.RichTextAction;

/**
 * Helpers of the rich-text editor: the lines around the cursor, sizes, and the colours that
 * formatted text carries as hex strings (RGB, or ARGB with alpha; fewer digits are not padded).
 */
public class ZMRichTextUtil {
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and 4.5 + 0.5
        // truncates to 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows whether the action's style covers the selection. */
    public static void updateCheckedState(RichTextAction<?> action, boolean checked) {
        // A null action is ignored.
        if (action != null) {
            action.setChecked(checked);
        }
    }

    /**
     * As above; inside a quote the styles don't apply, so the action's icon is disabled there.
     */
    public static void updateCheckedState(RichTextAction<?> action, boolean checked, boolean inQuote) {
        if (action == null) {
            return;
        }
        action.setChecked(checked);
        // With no button, only the checked state changes.
        if (action.getButton() != null) {
            action.getButton().setEnabled(!inQuote);
        }
    }

    /** Line of the cursor (the selection start); -1 before the text is laid out. */
    public static int getCurrentCursorLine(EditText editText) {
        Layout layout = editText.getLayout();
        int selection = Selection.getSelectionStart(editText.getText());
        // The selection start is -1 when the text has no selection.
        return layout == null || selection < 0 ? -1 : layout.getLineForOffset(selection);
    }

    /** Offset where the line starts; 0 before the text is laid out or for no line. */
    public static int getLineStart(EditText editText, int line) {
        Layout layout = editText.getLayout();
        return layout == null || line < 0 ? 0 : layout.getLineStart(line);
    }

    /** Offset after the line's last character, its newline included. */
    public static int getLineEnd(EditText editText, int line) {
        Layout layout = editText.getLayout();
        return layout == null || line < 0 ? 0 : layout.getLineEnd(line);
    }

    /** A colour is one to eight hex digits. */
    public static boolean isValidColor(@Nullable String hex) {
        // More than eight digits would not fit an int colour, so they are refused. parseColor
        // relies on this.
        return hex != null && hex.matches("[0-9a-fA-F]{1,8}");
    }

    /** Text colour to show; in night mode black text shows white. */
    public static int parseTextColor(String hex, boolean nightMode) {
        int color = parseColor(hex);
        // Only exactly opaque black is swapped. Other dark colours stay as they are.
        return nightMode && color == BLACK ? WHITE : color;
    }

    /** Background colour to show; in night mode a white background shows black. */
    public static int parseBackgroundColor(String hex, boolean nightMode) {
        int color = parseColor(hex);
        return nightMode && color == WHITE ? BLACK : color;
    }

    /** Up to six digits are RGB and get full alpha; seven or eight carry their alpha. */
    private static int parseColor(String hex) {
        // Parsed as a long so that eight digits with the top bit set, such as FF000000, don't
        // overflow. The cast keeps the low 32 bits.
        int color = (int) Long.parseLong(hex, 16);
        // "FF0000" becomes 0xFFFF0000. "F00" becomes 0xFF000F00, not red, since short forms are
        // not expanded.
        return hex.length() <= 6 ? color | BLACK : color;
    }
}
