/*
 * Subclass of BottomSheetBehavior that adds nothing. Its two constructors mirror the parent's, and
 * the one taking attributes lets layouts name this class as a sheet's behavior.
 */
package us.zoom.uicommon.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The bottom-sheet behaviour of the app's sheets.
 */
public class ZMBaseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public ZMBaseBottomSheetBehavior() {
    }

    public ZMBaseBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
