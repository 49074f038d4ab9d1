/*
 * Declares the calls a host uses to show fragments, optionally with a tag, back-stack entry,
 * animation or transaction callback, and to route back presses and permission results.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void showFragment(Fragment fragment);
    void showFragmentWithTag(Fragment fragment, String tag, boolean addToBackStack);
    void showFragmentWithCallback(Fragment fragment, boolean enableAnimation, FragmentTransactionCallback transactionCallback, String tag);
    boolean onBackPressed();

    boolean onPermissionResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults);
}
