/*
 * Declares what a launcher exposes for fragments, dialogs and sheets, plus release. Each operation
 * takes a FragmentManager, a boolean flag and a container view id.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

public interface DialogLauncher  {
   void release();

   void showFragment(FragmentManager fragmentManager, boolean y, int containerViewId);

   void hideFragment(FragmentManager fragmentManager, boolean y, int containerViewId);

   void showDialog(FragmentManager fragmentManager, boolean y, int containerViewId);

   void dismissDialog(FragmentManager fragmentManager, boolean y, int containerViewId);

   void showSheet(FragmentManager fragmentManager, boolean y, int containerViewId);
}
