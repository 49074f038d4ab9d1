package us.zoom.proguard;

import android.os.Bundle;

public final class BundleUtils4 {
    /**
     * The returned Bundle holds exactly one string entry under the given key.
     */
    public static Bundle createSingleBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
