/*
 * Wraps one Android KeyEvent in a holder whose public field callers can reassign.
 */
package us.zoom.proguard;

import android.view.KeyEvent;

public class KeyEventHolder {

    public KeyEvent keyEvent;

    public KeyEventHolder(KeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }
}
