/*
 * Defines the front-light modes as an enum; reading the preference currently resolves to OFF.
 */
package us.zoom.libtools.model.zxing.client.android.camera;

import android.content.SharedPreferences;

public enum FrontLightMode {
    ON,
    AUTO,
    OFF;

    private static FrontLightMode fromName(String name) {
        return name == null ? OFF : FrontLightMode.valueOf(name);
    }

    /**
     * Passes OFF's own name through fromName, so the result is OFF whatever the preferences hold.
     */
    public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
        return fromName(OFF.toString());
    }
}
