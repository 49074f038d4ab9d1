/*
 * View callback contract that adds release, hit testing, point conversion, and access to the
 * renderer and its render info.
 */
package us.zoom.proguard;

import android.graphics.Point;

public interface ZmVirtualBackgroundView extends ViewCallback {
    void release2();

    boolean containsPoint(float x, float y);

    Point convertPoint(Point p);

    ShareSourceInfo getRenderer();

    long getRenderInfo();
}
