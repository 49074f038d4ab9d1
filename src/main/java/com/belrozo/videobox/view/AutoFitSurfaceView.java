/*
 * A SurfaceView with no behavior of its own beyond the two constructors used by code and by layout
 * inflation.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The camera preview surface. */
public class AutoFitSurfaceView extends SurfaceView {
    public AutoFitSurfaceView(Context context) {
        super(context);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
