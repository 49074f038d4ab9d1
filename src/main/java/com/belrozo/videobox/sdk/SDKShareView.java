package com.belrozo.videobox.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import us.zoom.proguard.RenderRect;
import us.zoom.proguard.ShareViewCallback;

/**
 * The layer of the SDK's video view that lies over the shared content. It follows the share unit
 * and the area the content is drawn in, and is shown while an annotation session on the shared
 * content is up.
 */
public class SDKShareView extends FrameLayout implements ShareViewCallback {
    /**
     * Null while no share unit exists, which keeps the layer hidden.
     */
    private RenderRect unitRect;
    /**
     * This is 0 until a unit is created or a receiving status names a user. Only an annotation
     * start by this user shows the layer.
     */
    private long shareUserId = 0;
    /**
     * The content area is an offset inside the unit. A width or height of 0 keeps the layer
     * hidden.
     */
    private float destX = 0;
    private float destY = 0;
    private float destWidth = 0;
    private float destHeight = 0;
    private boolean annotating = false;

    public SDKShareView(Context context) {
        super(context);
        // Starts hidden until an annotation session on this share begins.
        setVisibility(View.GONE);
    }

    public SDKShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    @Override
    public void onShareUnitCreated(long userId) {
        shareUserId = userId;
    }

    @Override
    public void onUpdateUnitShare(RenderRect rect, long unitId) {
        this.unitRect = rect;
        updateLayer();
    }

    @Override
    public void onShareSourceDataSizeChanged(int width, int height) {
        // The layer follows the area the content is drawn in (onDestAreaChangedChanged), not the
        // size of the source.
    }

    @Override
    public void onDestAreaChangedChanged(float x, float y, float width, float height) {
        destX = x;
        destY = y;
        destWidth = width;
        destHeight = height;
        updateLayer();
    }

    @Override
    public void onShareUserReceivingStatus(long userId) {
        shareUserId = userId;
    }

    @Override
    public void onShareUnitDestoryed() {
        // Clears every state, so a later unit stays hidden until a fresh annotation start.
        unitRect = null;
        shareUserId = 0;
        annotating = false;
        updateLayer();
    }

    public void onAnnotateStartedUp(boolean started, long userId) {
        // A failed start, or one by another user, hides the layer. Example: shareUserId 5 and
        // userId 7 give false.
        annotating = started && userId == shareUserId;
        updateLayer();
    }

    public void onAnnotateShutDown() {
        annotating = false;
        updateLayer();
    }

    /**
     * Places the layer over the content's area inside the share unit; it stays hidden without a
     * unit, without an area or while nobody annotates.
     */
    private void updateLayer() {
        boolean show = annotating && unitRect != null && destWidth > 0 && destHeight > 0;
        setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            return;
        }
        // The area is placed relative to the unit. Unit left 100 plus destX 20 puts the layer at X
        // 120.
        setX(unitRect.left + destX);
        setY(unitRect.top + destY);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Without layout params, as before the view is attached, only the position moves.
        if (params != null) {
            // Rounded to whole pixels, so 199.6 becomes 200.
            params.width = Math.round(destWidth);
            params.height = Math.round(destHeight);
            setLayoutParams(params);
        }
    }
}
