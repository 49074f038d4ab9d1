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

    /**
     * Stores the class name and one string entry; a key that is already present is overwritten.
     */
    public static void putClassAndString(@NonNull Class clazz, @NonNull Bundle bundle, @NonNull String classKey, @NonNull String stringKey, @NonNull String stringValue) {
      bundle.putString(classKey, clazz.getName());
      bundle.putString(stringKey, stringValue);
  }

    /**
     * The returned Bundle holds exactly one string entry under the given key.
     */
    public static Bundle createSingleBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
