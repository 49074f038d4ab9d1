/*
 * Builds a new Bundle that holds one int value under the given key.
 */
package us.zoom.proguard;

import android.os.Bundle;

public final class BundleHelper {
    public static Bundle createIntBundle(String key, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, i);
        return bundle;
    }
}
