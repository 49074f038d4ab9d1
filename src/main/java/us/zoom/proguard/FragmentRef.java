/*
 * Holds a fragment through a weak reference, so callers can read it or its arguments without
 * keeping it from being collected. Both getters return null once the fragment is gone.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class FragmentRef {
    private WeakReference<Fragment> fragmentRef;

    public FragmentRef(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public Bundle getArguments() {
        WeakReference<Fragment> weakReference = this.fragmentRef;
        if (weakReference == null) {
            return null;
        }
        Fragment fragment = weakReference.get();
        // Returns null after collection; otherwise returns whatever the fragment's own
        // getArguments gives.
        return fragment == null ? null : fragment.getArguments();
    }

    public Fragment getFragment() {
        WeakReference<Fragment> weakReference = this.fragmentRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }
}
