/*
 * An ImageSpan whose drawable bounds can be resized. width and height record the last size applied
 * and start at 0.
 */
package us.zoom.proguard;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ResizableImageSpan extends ImageSpan {
    public int width;
    public int height;

    public ResizableImageSpan(Drawable d) {
        super(d);
    }

    /**
     * Non-positive sizes are ignored, and calling again with the same size skips setBounds.
     */
    public void setSize(int width, int height) {
        if (width > 0 && height > 0) {
            if (this.width != width || this.height != height) {
                Drawable d = getDrawable();
                d.setBounds(0, 0, width, height);
                this.width = width;
                this.height = height;
            }
        }
    }
}
