/*
 * Declares a callback that receives bitmap frames with their dimensions, plus an active flag.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;

public interface FrameRenderer {

    public void onFrame(Bitmap frame, int width, int height);

    public boolean isActive();

    public void setActive(boolean active);
}
