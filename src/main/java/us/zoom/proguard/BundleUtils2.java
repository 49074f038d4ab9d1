package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class BundleUtils2 {

    /**
     * Stores the class name and one string entry; a key that is already present is overwritten.
     */
    public static void putClassAndString(@NonNull Class clazz, @NonNull Bundle bundle, @NonNull String classKey, @NonNull String stringKey, @NonNull String stringValue) {
      bundle.putString(classKey, clazz.getName());
      bundle.putString(stringKey, stringValue);
  }
}
