package us.zoom.proguard;

import android.text.Editable;
import android.widget.EditText;

/**
 * Reads an input field's text as a String; "" for a missing field or empty text.
 */
public class EditTextUtils {
    public static String getText(EditText editText) {
        Editable text = editText == null ? null : editText.getText();
        return text == null ? "" : text.toString();
    }
}
