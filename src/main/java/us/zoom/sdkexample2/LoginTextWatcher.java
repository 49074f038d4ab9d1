/*
 * Wraps a TextWatcher that recomputes the button's enabled state after each edit by reading both
 * fields, not only the edited one.
 */
package us.zoom.sdkexample2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/*
 * Enables the login button only while both user id and password are filled in.
 * */
public class LoginTextWatcher {
    public final TextWatcher textWatcher;

    /**
     * The constructor does not attach the watcher, so the caller must add textWatcher to both
     * fields, and the button keeps its initial state until the first edit.
     */
    public LoginTextWatcher(EditText username, EditText password, Button btnLogin) {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a field of spaces count as empty; for example, username "  " with
                // password "x" leaves the button disabled.
                btnLogin.setEnabled(username.getText().toString().trim().length() > 0
                        && password.getText().toString().trim().length() > 0);
            }
        };
    }
}
