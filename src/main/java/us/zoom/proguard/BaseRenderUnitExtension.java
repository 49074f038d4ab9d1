/*
 * Base for overlay extensions attached to a render view unit; it holds a layer index, a host unit,
 * an optional parent group and a provider of border metrics. Subclasses call observeExtensionSize
 * on their view so that a global-layout listener records the view's width and height, and every
 * change, plus clearExtensionSize when the size was non-zero, goes through onMySizeChanged, which
 * forwards old and new sizes to the parent group. refreshMargin turns the border metrics into
 * equal margins on all four sides. The start, stop, update and host-change callbacks here only
 * log, and appendAccText and doRenderOperations are empty.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import java.util.List;

import us.zoom.core.helper.ZMLog;

public abstract class BaseRenderUnitExtension implements LayerExtension {
    private static final String TAG = "ZmBaseRenderUnitExtension";
    /**
     * Kept so the same listener instance can be removed later; non-null means a view is currently
     * being observed.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    protected RenderViewUnit mHostUnit;
    private int mLayerIndex;
    protected BaseRenderUnitExtensionGroup mParent;
    private ParamProvider mParamProvider;
    /**
     * Last size seen by the layout listener; both stay 0 until the first layout pass and return to
     * 0 after clearExtensionSize.
     */
    private int mExtensionWidth = 0;
    private int mExtensionHeight = 0;

    public interface ParamProvider {
        int getBorderActiveColor();

        int getBorderNormalColor();

        int getBorderRoundRadius();

        int getBorderStrokeWidth();
    }

    public BaseRenderUnitExtension(int layerIndex, ParamProvider paramProvider) {
        this.mLayerIndex = layerIndex;
        this.mParamProvider = paramProvider;
    }

    protected boolean allowShowExtension() {
        ZMLog.d(TAG, "allowShowExtension() called");
        return true;
    }

    @Override
    public void appendAccText(StringBuilder sb) {
    }

    @Override
    @CallSuper
    public void checkStartExtension() {
        ZMLog.d(TAG, getClass().getSimpleName() + "->checkStartExtension() called");
    }

    @Override
    @CallSuper
    public void checkStopExtension() {
        ZMLog.d(TAG, getClass().getSimpleName() + "->checkStopExtension() called");
    }

    @Override
    public void checkUpdateExtension() {
        ZMLog.d(TAG, getClass().getSimpleName() + "->checkUpdateExtension() called");
    }

    /**
     * Resets the stored size to 0x0 and notifies only if it was not already zero, so repeated
     * calls send at most one change.
     */
    protected void clearExtensionSize() {
        int oldWidth = this.mExtensionWidth;
        int oldHeight = this.mExtensionHeight;
        this.mExtensionWidth = 0;
        this.mExtensionHeight = 0;
        if (oldWidth != 0 || oldHeight != 0) {
            onMySizeChanged(oldWidth, oldHeight, 0, 0);
        }
    }

    @Override
    public void doRenderOperations(List<RenderPayload> list) {
    }

    @Override
    public int getExtensionHeight() {
        return this.mExtensionHeight;
    }

    @Override
    public int getExtensionWidth() {
        return this.mExtensionWidth;
    }

    @Override
    public int getLayerIndex() {
        return this.mLayerIndex;
    }

    protected ParamProvider getParamProvider() {
        return this.mParamProvider;
    }

    /**
     * Null when no host unit has been set.
     */
    protected FrameLayout getUnitCover() {
        RenderViewUnit hostUnit = this.mHostUnit;
        if (hostUnit == null) {
            return null;
        }
        return hostUnit.getCover();
    }

    protected void observeExtensionSize(final View view) {
        // Registers at most one listener; a second call with another view is ignored while the
        // first listener is still installed.
        if (this.mLayoutListener == null) {
            this.mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int oldWidth = BaseRenderUnitExtension.this.mExtensionWidth;
                    int oldHeight = BaseRenderUnitExtension.this.mExtensionHeight;
                    // Reads the view's size on every global layout pass but reports only a real
                    // change, e.g. 100x40 to 120x40, and not a pass that leaves both values the
                    // same.
                    BaseRenderUnitExtension.this.mExtensionWidth = view.getWidth();
                    BaseRenderUnitExtension.this.mExtensionHeight = view.getHeight();
                    if (oldWidth != BaseRenderUnitExtension.this.mExtensionWidth || oldHeight != BaseRenderUnitExtension.this.mExtensionHeight) {
                        BaseRenderUnitExtension baseRenderUnitExtension = BaseRenderUnitExtension.this;
                        baseRenderUnitExtension.onMySizeChanged(oldWidth, oldHeight, baseRenderUnitExtension.mExtensionWidth, BaseRenderUnitExtension.this.mExtensionHeight);
                    }
                }
            };
            view.getViewTreeObserver().addOnGlobalLayoutListener(this.mLayoutListener);
        }
    }

    @Override
    public void onHostUnitPositionChanged(int oldLeft, int oldTop, int newLeft, int newTop) {
        ZMLog.d(TAG, "onHostUnitPositionChanged() called with: oldLeft = [" + oldLeft + "], oldTop = [" + oldTop + "], newLeft = [" + newLeft + "], newTop = [" + newTop + "]");
    }

    @Override
    public void onHostUnitSizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        ZMLog.d(TAG, getClass().getSimpleName() + "->checkUpdateExtensionSize() called with: oldWidth = [" + oldWidth + "], oldHeight = [" + oldHeight + "], newWidth = [" + newWidth + "], newHeight = [" + newHeight + "]");
    }

    /**
     * The parent notification is skipped when no group has been set through setParent.
     */
    protected void onMySizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        ZMLog.d(TAG, "onMySizeChanged() called with: oldWidth = [" + oldWidth + "], oldHeight = [" + oldHeight + "], newWidth = [" + newWidth + "], newHeight = [" + newHeight + "]");
        BaseRenderUnitExtensionGroup baseRenderUnitExtensionGroup = this.mParent;
        if (baseRenderUnitExtensionGroup != null) {
            baseRenderUnitExtensionGroup.onChildSizeChange(this, oldWidth, oldHeight, newWidth, newHeight);
        }
    }

    protected void refreshMargin(FrameLayout.LayoutParams layoutParams, int extraMargin) {
        // The margin is the stroke width plus extraMargin, unless the stroke is thinner than the
        // corner radius, in which case a larger inset derived from the radius replaces the stroke
        // width.
        int borderRoundRadius = this.mParamProvider.getBorderRoundRadius();
        int borderStrokeWidth = this.mParamProvider.getBorderStrokeWidth();
        // Keep the content inside the rounded border when the stroke is thinner than the corner radius
        if (borderStrokeWidth < borderRoundRadius) {
            // (2-√2)·r/2 is how far the rounded corner's arc sits inside the box along each axis
            // at its 45° point, and stroke·√2/2 is the stroke's extent along one axis there; for
            // r=20 and stroke=4 this gives 5.858+2.828=8.686, which is truncated to 8.
            borderStrokeWidth = (int) ((((2.0d - Math.sqrt(2.0d)) * borderRoundRadius) / 2.0d) + ((borderStrokeWidth * Math.sqrt(2.0d)) / 2.0d));
        }
        int margin = borderStrokeWidth + extraMargin;
        layoutParams.leftMargin = margin;
        layoutParams.bottomMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
    }

    @Override
    public void setHostUnit(RenderViewUnit hostUnit) {
        this.mHostUnit = hostUnit;
    }

    public void setParent(BaseRenderUnitExtensionGroup baseRenderUnitExtensionGroup) {
        this.mParent = baseRenderUnitExtensionGroup;
    }

    /**
     * Removal goes through this view's tree observer, so pass the view given to
     * observeExtensionSize; clearing the field allows observing again, and without a listener the
     * call does nothing.
     */
    protected void stopObserveExtensionSize(View view) {
        if (this.mLayoutListener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this.mLayoutListener);
            this.mLayoutListener = null;
        }
    }

    /**
     * Identifies an extension in logs by class name and layer index, e.g.
     * SomeExtension{mLayerIndex=2}.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("{mLayerIndex=");
        sb.append(this.mLayerIndex);
        sb.append("}");
        return sb.toString();
    }
}
