/*
 * Supplies the sizes and colors for the scrolling video grid. Each pixel value is converted from
 * dp through the application context every time it is asked for, so it follows the current display
 * density. Colors come from the app's resources.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

/**
 * Geometry and border style of the scrolling video grid: 16:9 units, two columns in portrait and
 * four in landscape, 8dp gaps, no outer margins.
 */
public class RenderScrollLayoutConfig {
    /**
     * An empty Rect with all sides zero; the same instance is returned every time, so a caller
     * that changes it changes it for every later caller.
     */
    private final Rect margins = new Rect();

    private static Context context() {
        // Uses the application instance, so the config needs no Activity and holds none.
        return VideoBoxApplication.getNonNullInstance();
    }

    public int getBorderActiveColor() {
        return ContextCompat.getColor(context(), R.color.zm_video_border_active);
    }

    public int getBorderNormalColor() {
        return ContextCompat.getColor(context(), R.color.zm_video_border_normal);
    }

    public int getBorderRoundRadius() {
        return ZmUiUtils.dpToPx(context(), 8.0f);
    }

    public int getBorderStrokeWidth() {
        return ZmUiUtils.dpToPx(context(), 2.0f);
    }

    public Rect getMargins() {
        return margins;
    }

    public int getMinGapHorizontal() {
        return ZmUiUtils.dpToPx(context(), 8.0f);
    }

    public int getMinGapVertical() {
        return ZmUiUtils.dpToPx(context(), 8.0f);
    }

    public int getMaxCols(boolean isLandscape) {
        // Example: four columns in landscape leave three horizontal gaps of at least 8dp between
        // the units of a row.
        return isLandscape ? 4 : 2;
    }

    public float getUnitAspectRatio() {
        // Width over height, about 1.78; a unit 320px wide is 180px high.
        return 16.0f / 9.0f;
    }
}
