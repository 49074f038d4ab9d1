/*
 * A dialog fragment that by default shows a ViewPagerBottomSheetDialog built with the fragment's
 * context and theme. It can also link a ViewPager to its enclosing bottom-sheet container, so page
 * changes reach a BottomSheetPageChangeListener.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import us.zoom.uicommon.model.BottomSheetPageChangeListener;
import us.zoom.uicommon.model.ZMViewPagerBottomSheetBehavior;

public class ZmBottomSheetDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment {
  /**
   * Set by createBottomSheetDialog(). Once true, every later onResume() dismisses the fragment.
   */
  private boolean shouldDismissOnResume = false;
  
  private View findViewPagerBottomSheetParent(View child) {
    // Walks up from child through View parents and returns the first view whose CoordinatorLayout
    // params carry a ZMViewPagerBottomSheetBehavior. It returns null when it reaches a non-View
    // parent or the top.
    while (child != null) {
      ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
      boolean bool = layoutParams instanceof CoordinatorLayout.LayoutParams;
      View view = null;
      if (bool && ((CoordinatorLayout.LayoutParams)layoutParams).getBehavior() instanceof ZMViewPagerBottomSheetBehavior)
        return child; 
      ViewParent viewParent = child.getParent();
      child = view;
      if (viewParent instanceof View)
        child = (View)viewParent; 
    } 
    return null;
  }
  
  protected Dialog createBottomSheetDialog() {
    this.shouldDismissOnResume = true;
    return (new CustomAlertDialog.Builder(getActivity()))
      .create();
  }
  
  public void attachToViewPager(ViewPager viewPager) {
    View view = findViewPagerBottomSheetParent(viewPager);
    // If no such ancestor exists, no listener is added.
    if (view != null)
      viewPager.addOnPageChangeListener(new BottomSheetPageChangeListener(viewPager, view)); 
  }
  
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new ViewPagerBottomSheetDialog(getContext(), getTheme());
  }
  
  @Override
  public void onResume() {
    super.onResume();
    if (this.shouldDismissOnResume)
      dismiss(); 
  }
}
