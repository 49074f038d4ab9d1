/*
 * Chooses the FragmentManager that a page or dialog fragment should use. On tablets, a nested
 * fragment uses the manager that holds its parent, and a top-level fragment asks
 * getFragmentManagerByType(1). On other devices, the fragment's own getFragmentManager() is used.
 * Both overloads return null when no application context is available.
 */
package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.ZmBaseApplication;

public class FragmentManagerHelper {
    /**
     * The tablet test reads the application context, not the page's host. The result can still be
     * null if the chosen getter returns null.
     */
    @Nullable
    public static FragmentManager findFragmentManager(BaseFragment page) {
        FragmentManager fragmentManager = null;
        Context ctx = ZmBaseApplication.getAppContext();
        if (ctx == null) {
            return null;
        }
        if (DeviceUtils.isTablet(ctx)) {
            Fragment parentFragment = page.getParentFragment();
            if (parentFragment != null) {
                // The parent's parent manager is one level above the page, the manager that holds
                // the parent fragment.
                fragmentManager = parentFragment.getParentFragmentManager();
            } else {
                fragmentManager = page.getFragmentManagerByType(1);
            }
        } else {
            fragmentManager = page.getFragmentManager();
        }
        return fragmentManager;
    }

    /**
     * Uses the same branches as the BaseFragment overload, so changes to the selection rule need
     * to be made in both.
     */
    @Nullable
    public static FragmentManager findFragmentManager(ZMDialogFragment dialogFragment) {
        FragmentManager fragmentManager = null;
        Context ctx = ZmBaseApplication.getAppContext();
        if (ctx == null) {
            return null;
        }
        if (DeviceUtils.isTablet(ctx)) {
            Fragment parentFragment = dialogFragment.getParentFragment();
            if (parentFragment != null) {
                fragmentManager = parentFragment.getParentFragmentManager();
            } else {
                fragmentManager = dialogFragment.getFragmentManagerByType(1);
            }
        } else {
            fragmentManager = dialogFragment.getFragmentManager();
        }
        return fragmentManager;
    }
}
