/*
 * Stands in for the app's holder of the Microsoft sign-in token, which the Microsoft
 * Authentication Library (MSAL) fills after an interactive Microsoft/Intune sign-in. That library
 * can't be had here, so no Microsoft sign-in ever completes and there is no token: the Intune
 * verification is asked with none and refuses, as the sign-in check requires.
 */
package us.zoom.intunelib;

import androidx.annotation.Nullable;

public class MSALUtil {
    @Nullable
    public static String getToken() {
        return null;
    }
}
