package us.zoom.proguard;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet fragment that closes as soon as it starts when its dialog could not be built
 * (mNeedDismissWhenShow).
 */
public abstract class BaseSheetDialogFragment extends BottomSheetDialogFragment {
    protected boolean mNeedDismissWhenShow;

    @Override
    public void onStart() {
        super.onStart();
        if (mNeedDismissWhenShow) {
            dismissAllowingStateLoss();
        }
    }
}
