/*
 * Wraps a TextWatcher that, after every edit, checks the whole trimmed field against Android's
 * Patterns.PHONE and sets the save button's enabled state from the result; the caller must add
 * textWatcher to the field.
 */
package us.zoom.sdkexample2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;

/*
 * Enables the save button only while the field holds a phone number.
 * */
public class PhoneTextWatcher {
    public final TextWatcher textWatcher;

    public PhoneTextWatcher(EditText phoneNumber, Button btnSave) {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // matches() needs the entire trimmed text to fit the pattern, so a number followed
                // by letters disables the button.
                btnSave.setEnabled(Patterns.PHONE.matcher(phoneNumber.getText().toString().trim()).matches());
            }
        };
    }
}
