/*
 * Shows a splash image loaded from a URL with Glide, decoded no larger than maxImageSize and
 * scaled with an image matrix to cover the view's padded area. loadSplash records the URL and
 * installs a global layout listener; whenever the view's width or height changes, the listener
 * forces a reload of the same URL so the cover scale is recomputed for the new size. setSplash is
 * the unforced entry point and is ignored once a load has started, until clearSplash removes the
 * listener, resets the state and drops the image.
 */
package us.zoom.common.render.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.ZmUiUtils;

public class ZmBacksplashView extends ImageView {
    private static final String TAG = "ZmBacksplashView";
    /**
     * Fixed once in the static initializer; it is 1 when no application instance exists at class
     * load.
     */
    private static final int maxImageSize;
    private int viewWidth;
    private int viewHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Set by every accepted load and cleared only by clearSplash, so later setSplash calls do
     * nothing until then.
     */
    private boolean isLoading = false;
    private String splashUrl = "";

    private static class SplashImageListener implements RequestListener<Drawable> {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            // into(this) gives a ViewTarget, which is what exposes the view whose size drives the
            // scale.
            if (target instanceof ViewTarget) {
                ImageView targetView = (ImageView) ((ViewTarget) target).getView();
                Matrix matrix = new Matrix();
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();
                int viewWidth = targetView.getWidth() - targetView.getPaddingLeft() - targetView.getPaddingRight();
                int viewHeight = targetView.getHeight() - targetView.getPaddingTop() - targetView.getPaddingBottom();
                // scale the drawable so that it covers the whole view
                float scale = intrinsicWidth * viewHeight > viewWidth * intrinsicHeight ? (1.0f * viewHeight) / intrinsicHeight : (1.0f * viewWidth) / intrinsicWidth;
                // Only a scale is applied, with no translation, so the image sits at the top-left
                // and any overflow is cut off at the right or bottom.
                matrix.setScale(scale, scale);
                targetView.setScaleType(ScaleType.MATRIX);
                targetView.setImageMatrix(matrix);
            }
            // Returning false lets Glide still set the drawable on the view.
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false leaves failure handling to Glide's default behaviour.
            return false;
        }
    }

    static {
        maxImageSize = ZmBaseApplication.getInstance() != null ? ZmUiUtils.getMaxImageSize(ZmBaseApplication.getInstance()) : 1;
    }

    public ZmBacksplashView(Context context) {
        super(context);
    }

    public ZmBacksplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmBacksplashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void addLayoutListener() {
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The sizes start at 0, so the first real layout after a load (for example 0x0
                    // to 1080x600) also triggers a reload.
                    int oldViewWidth = viewWidth;
                    int oldViewHeight = viewHeight;
                    viewWidth = getWidth();
                    viewHeight = getHeight();
                    if (oldViewWidth != viewWidth || oldViewHeight != viewHeight) {
                        // The reload is forced so that it bypasses the isLoading guard.
                        reloadSplash();
                    }
                }
            };
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    private void reloadSplash() {
        loadSplash(splashUrl,true);
    }

    private void removeLayoutListener() {
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            // Reset to null so a later addLayoutListener can install the listener again.
            layoutListener = null;
        }
    }

    public void clearSplash() {
        removeLayoutListener();
        isLoading = false;
        splashUrl = "";
        Object drawable = null;
        // Setting a null drawable removes the current image.
        setImageDrawable((Drawable) drawable);
    }

    public void loadSplash(String url, boolean isForce) {
        // An empty URL leaves all state unchanged; a null URL throws from isEmpty.
        if (url.isEmpty()) {
            return;
        } else if (!isForce && isLoading) {
            return;
        } else {
            isLoading = true;
            splashUrl = url;

            setBackgroundColor(Color.TRANSPARENT);
            // Installed at most once; the Glide request that follows caps the decode size at
            // maxImageSize and applies the cover scale in SplashImageListener.
            addLayoutListener();
            ((RequestBuilder) Glide.with(this).load(url).override(maxImageSize)).listener(new SplashImageListener()).into(this);
        }
    }

    /**
     * Unforced, so it is ignored while isLoading is true.
     */
    public void setSplash(String url) {
        loadSplash(url, false);
    }
}
