/*
 * Declares a toggle tied to an ImageView button and an EditText that applies its style to a
 * start-to-end span of editable text.
 */
package us.zoom.proguard;

import android.text.Editable;
import android.widget.EditText;
import android.widget.ImageView;

public interface EditorStyleControl {
    void applyStyle(Editable editable, int start, int end);

    ImageView getButton();

    EditText getEditText();

    boolean getIsChecked();

    void setChecked(boolean checked);

    void setListenerForButton(ImageView button);
}
