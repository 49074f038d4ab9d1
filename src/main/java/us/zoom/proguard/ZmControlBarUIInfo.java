/*
 * Stores the heights of the top bar and the toolbar, which the alias setters call the bottom bar.
 * Each bar has a full height and a visible height, and the class also keeps half-open and overlay
 * flags. Every height getter returns 0 while half-open mode is set. The visible-height getters
 * read the application context and add the small margin dimension on tablets, while the
 * full-height getters return the stored values unchanged. Nothing is computed when a value is set,
 * so each getter reflects the stored values and the device state at the moment it is called.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class ZmControlBarUIInfo {
    /**
     * All heights start at 0, so the full-height getters return 0 until set; on tablets the
     * visible getters still return the margin alone.
     */
    private int toolbarVisibleHeight = 0;
    private int topBarVisibleHeight = 0;
    private int toolbarHeight = 0;
    private int topBarHeight = 0;
    /**
     * While this is true, all four ...OrZero getters return 0 whatever heights are stored.
     */
    private boolean isInHalfOpenMode = false;
    private boolean isOverlayFlag = false;

    /**
     * Returns 0 when there is no application context. Otherwise the toolbar visible height is
     * returned, with the small margin added when DeviceUtils asks for it. For example,
     * toolbarVisibleHeight 120 plus an 8.0 margin gives 128. The float sum is truncated to int.
     */
    private int getToolbarHeightWithMargin() {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        return DeviceUtils.isTablet(context) ? (int) (context.getResources().getDimension(R.dimen.zm_margin_small_size) + this.toolbarVisibleHeight) : this.toolbarVisibleHeight;
    }

    /**
     * Built from topBarVisibleHeight, plus the same optional margin.
     */
    private int getTopBarHeightWithMargin() {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        // For example, topBarVisibleHeight 60 plus a margin of 8.5 gives 68.5, which truncates to
        // 68.
        return DeviceUtils.isTablet(context) ? (int) (context.getResources().getDimension(R.dimen.zm_margin_small_size) + this.topBarVisibleHeight) : this.topBarVisibleHeight;
    }

    public void setToolbarHeight(int height) {
        this.toolbarHeight = height;
    }

    public void setInHalfOpenMode(boolean inHalfOpenMode) {
        this.isInHalfOpenMode = inHalfOpenMode;
    }

    public void setToolbarVisibleHeight(int height) {
        this.toolbarVisibleHeight = height;
    }

    public void setOverlayFlag(boolean overlayFlag) {
        this.isOverlayFlag = overlayFlag;
    }

    public int getToolbarVisibleHeightOrZero() {
        // Half-open mode takes priority over the stored heights; e.g. toolbarVisibleHeight 120
        // with half-open set returns 0, and no context or margin is read.
        return this.isInHalfOpenMode ? 0 : getToolbarHeightWithMargin();
    }

    public void setTopBarHeight(int height) {
        this.topBarHeight = height;
    }

    public int getTopBarVisibleHeightOrZero() {
        return this.isInHalfOpenMode ? 0 : getTopBarHeightWithMargin();
    }

    public void setTopBarVisibleHeight(int height) {
        this.topBarVisibleHeight = height;
    }

    public int getTopBarHeightOrZero() {
        // Returns the raw stored height, with no margin and no context lookup.
        return this.isInHalfOpenMode ? 0 : this.topBarHeight;
    }

    public int getToolbarHeightOrZero() {
        return this.isInHalfOpenMode ? 0 : this.toolbarHeight;
    }

    public boolean isInHalfOpenMode() {
        return this.isInHalfOpenMode;
    }

    public boolean isOverlayFlag() {
        return this.isOverlayFlag;
    }

    @Override
    public String toString() {
        // The labels carry an m prefix that the fields do not; appendAndFinish writes the
        // half-open flag followed by the closing brace.
        StringBuilder builder = StringBuilderHelper.createStringBuilder("ZmControlBarUIInfo{mToolbarVisibleHeight=");
        builder.append(this.toolbarVisibleHeight);
        builder.append(", mTopBarVisibleHeight=");
        builder.append(this.topBarVisibleHeight);
        builder.append(", mToolbarHeight=");
        builder.append(this.toolbarHeight);
        builder.append(", mTopBarHeight=");
        builder.append(this.topBarHeight);
        builder.append(", isInHalfOpenMode=");
        return StringBuilderUtils.appendAndFinish(builder, this.isInHalfOpenMode, '}');
    }

    // The bottom bar is the toolbar.
    public void setBottomBarHeight(int height) {
        setToolbarHeight(height);
    }

    /**
     * Alias for setToolbarVisibleHeight, matching the bottom bar naming of setBottomBarHeight.
     */
    public void setVisibleBottomBarHeight(int height) {
        setToolbarVisibleHeight(height);
    }

    /**
     * Alias for setTopBarVisibleHeight.
     */
    public void setVisibleTopBarHeight(int height) {
        setTopBarVisibleHeight(height);
    }
}
