/*
 * Works out, from the default display's size, a zero-width or zero-height line that halves the
 * screen. The split runs across the longer side. computeWindowLayout reads the size and calls
 * computeSplitRect, which always uses the vertical variant. It returns null both when no
 * WindowManager exists and after the split is computed.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public class AspectRatioUtils {
    private static Rect computeSplitRect(@NonNull Point point) {
        return verticalSplitRect(point);
    }

    public static androidx.window.layout.WindowLayoutInfo computeWindowLayout(@NonNull Context context, boolean isVertical) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return null;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // The split rect is computed but no layout info is built from it.
        computeSplitRect(point);
        return null;
    }

    private static Rect horizontalSplitRect(@NonNull Point point) {
        return point.x >= point.y ? new Rect(0, point.y / 2, point.x, point.y / 2) : new Rect(point.x / 2, 0, point.x / 2, point.y);
    }

    private static Rect verticalSplitRect(@NonNull Point point) {
        // Landscape 1920x1080 gives Rect(960, 0, 960, 1080), a line down the middle. Portrait
        // 1080x1920 gives Rect(0, 960, 1080, 960). A square takes the landscape branch.
        return point.x >= point.y ? new Rect(point.x / 2, 0, point.x / 2, point.y) : new Rect(0, point.y / 2, point.x, point.y / 2);
    }
}
