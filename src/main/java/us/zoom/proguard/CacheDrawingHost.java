/*
 * Contract for a component that can return a Bitmap snapshot of the view it draws.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;

public interface CacheDrawingHost {
    Bitmap getCacheDrawingView();
}
