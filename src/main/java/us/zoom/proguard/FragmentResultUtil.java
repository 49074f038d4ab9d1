package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Puts the single pair key=value in a bundle and delivers it under request key requestKey.
 */
public final class FragmentResultUtil {
    public static void sendFragmentResult(String key, String value, FragmentManager fragmentManager, String requestKey) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        fragmentManager.setFragmentResult(requestKey, bundle);
    }
}
