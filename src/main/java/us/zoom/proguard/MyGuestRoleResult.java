/*
 * Holds the verifySucc and isGuest flags, which are set once in the constructor and never changed;
 * toString prints both under the ZmMyGuestRoleResult label.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public class MyGuestRoleResult {

    private final boolean verifySucc;
    private final boolean isGuest;

    public MyGuestRoleResult(boolean verifySucc, boolean isGuest) {
        this.verifySucc = verifySucc;
        this.isGuest = isGuest;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public boolean isVerifySucc() {
        return verifySucc;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmMyGuestRoleResult{" +
                "verifySucc=" + verifySucc +
                ", isGuest=" + isGuest +
                '}';
    }
}
