/*
 * Builds a new Bundle holding two string entries; equal keys leave only the second value.
 */
package us.zoom.proguard;

import android.os.Bundle;

public final class BundleUtil {
    public static Bundle createBundle(String keyA, String valueA, String keyB, String valueB) {
        Bundle bundle = new Bundle();
        bundle.putString(keyA, valueA);
        bundle.putString(keyB, valueB);
        return bundle;
    }
}
