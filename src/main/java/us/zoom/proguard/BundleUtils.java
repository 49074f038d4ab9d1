/*
 * Builds small Android Bundles from string or int entries, writes a class name beside a string
 * into an existing Bundle, and compares two Bundles key by key. The comparison recurses into
 * nested Bundles.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Set;

/**
 * Bundle helpers.
 * Bundle factory taking one string entry and one int entry.
 */
public final class BundleUtils {

    /**
     * The first pair goes in with putString and the second with putInt. If both keys are equal,
     * the int value replaces the string.
     */
    @NonNull
    public static Bundle createBundle(
            String firstKey, String firstValue,
            String secondKey, int secondValue
    ) {
        Bundle bundle = new Bundle();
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
     * Stores the class's fully qualified name from Class.getName, so a reader can later resolve
     * the class by that name.
     */
    public static void putClassAndString(@NonNull Class clazz, @NonNull Bundle bundle, @NonNull String classKey, @NonNull String stringKey, @NonNull String stringValue) {
      bundle.putString(classKey, clazz.getName());
      bundle.putString(stringKey, stringValue);
  }

    public static Bundle createSingleBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Two nulls are equal, and one null is not. Otherwise both Bundles need the same key set, and
     * each value must match as null, as an equal nested Bundle, or through equals.
     */
    public static boolean areBundlesEqual(@Nullable Bundle b1, @Nullable Bundle b2) {
        if (b1 == null && b2 == null) {
            return true;
        }
        if (b1 == null || b2 == null) {
            return false;
        }
        if (b1.size() != b2.size()) {
            return false;
        }

        Set<String> keys1 = b1.keySet();
        Set<String> keys2 = b2.keySet();
        // The sizes already match, so containment in one direction proves the key sets are
        // identical. For example, {a:1} against {b:1} has equal sizes but fails here.
        if (!keys1.containsAll(keys2)) {
            return false;
        }

        for (String key : keys1) {
            Object value1 = b1.get(key);
            Object value2 = b2.get(key);
            if (value1 == null && value2 == null) {
                continue;
            }
            if (value1 == null || value2 == null) {
                return false;
            }

            if (value1 instanceof Bundle && value2 instanceof Bundle) {
                if (areBundlesEqual((Bundle) value1, (Bundle) value2)) {
                    continue;
                }
                return false;
            }
            // Values fall back to Object.equals. Array values therefore count as equal only when
            // they are the same instance.
            if (!value1.equals(value2)) {
                return false;
            }
        }

        return true;
    }
}
