package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Bundle factory taking one string entry and one int entry.
 */
public final class BundleUtils {

    @NonNull
    public static Bundle createBundle(
            String firstKey, String firstValue,
            String secondKey, int secondValue
    ) {
        Bundle bundle = new Bundle();
        // Passing the same key twice makes the int overwrite the string.
        bundle.putString(firstKey, firstValue);
        bundle.putInt(secondKey, secondValue);
        return bundle;
    }

    @NonNull
    public static Bundle createBundle(String firstKey, String firstValue, String secondKey, String secondValue) {
        Bundle bundle = new Bundle();
        bundle.putString(firstKey, firstValue);
        bundle.putString(secondKey, secondValue);
        return bundle;
    }
}
