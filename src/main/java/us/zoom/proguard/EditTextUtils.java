package us.zoom.proguard;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Reads an input field's text as a String; "" for a missing field or empty text.
 */
public class EditTextUtils {
    public static String getText(EditText editText) {
        // A null field and a field with null text both give "".
        Editable text = editText == null ? null : editText.getText();
        return text == null ? "" : text.toString();
    }

    /** The field's text without leading and trailing blanks. */
    public static String getTextString(EditText editText) {
        // getText never returns null, so trim cannot meet null.
        return getText(editText).trim();
    }

    /** The same as ViewHelper.setFadeOnTouch. */
    public static void setFadeOnTouch(View view) {
        ViewHelper.setFadeOnTouch(view);
    }
}
