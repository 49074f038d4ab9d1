/*
 * Both setContentView overloads route the content through wrapInBottomSheet, which inflates the
 * dialog's own frame, puts the content inside its bottomSheet container and returns the frame's
 * root as the real content view.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import us.zoom.uicommon.model.ZMViewPagerBottomSheetBehavior;

/**
 * Bottom sheet dialog whose sheet uses ZMViewPagerBottomSheetBehavior, so a ViewPager inside it
 * scrolls the sheet with its current page. A touch outside the sheet cancels the dialog.
 */
public class ViewPagerBottomSheetDialog extends AppCompatDialog {

    public ViewPagerBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        // A window feature must be requested before any content is set, which is why this happens
        // in the constructor.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The layout is inflated without a parent before it is wrapped.
        super.setContentView(wrapInBottomSheet(getLayoutInflater().inflate(layoutResId, null)));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInBottomSheet(view));
    }

    private View wrapInBottomSheet(View view) {
        // The cast requires the bottomSheet view to be a direct child of a CoordinatorLayout in
        // the binding's layout; otherwise it throws.
        ViewPagerBottomSheetDialogBinding binding = ViewPagerBottomSheetDialogBinding.inflate(getLayoutInflater());
        ((CoordinatorLayout.LayoutParams) binding.bottomSheet.getLayoutParams()).setBehavior(new ZMViewPagerBottomSheetBehavior<FrameLayout>());
        binding.bottomSheet.addView(view);
        binding.touchOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        return binding.getRoot();
    }
}
