package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Puts the single pair str=str2 in a bundle and delivers it under request key str3.
 */
public final class FragmentResultUtil {
    public static void sendFragmentResult(String str, String str2, FragmentManager fragmentManager, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        fragmentManager.setFragmentResult(str3, bundle);
    }
}
