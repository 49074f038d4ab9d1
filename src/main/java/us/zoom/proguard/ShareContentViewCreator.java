/*
 * Base for factories that turn a share's typed value into its content view, passing on the
 * listener the view reports to; subclasses may also override the top margin.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.share.ShareBaseContentView;

/** Makes the content view of a share from its typed value. */
public abstract class ShareContentViewCreator {
    public abstract ShareBaseContentView createContentView(Context context, ShareTypedValue<?> value, ShareContentViewListener callback);

    /** How far below the top the drawing view starts: at the top. */
    protected int getTopMargin() {
        return 0;
    }
}
