/*
 * Shows stickers in a five-column grid and turns the adapter's callbacks into selection and
 * preview behaviour. A tap passes the tagged StickerData to the OnStickerClickListener. A press
 * opens a preview popup for that sticker, and the touch that follows closes it when the finger
 * lifts or leaves the sticker. While the preview is open the list stops intercepting touches.
 * onStickerDownloaded refreshes a sticker once its download succeeds and re-shows its preview if
 * that sticker is being previewed.
 */
package com.belrozo.videobox.view.mm.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.SpacingItemDecoration;
import us.zoom.proguard.StickerData;
import us.zoom.proguard.StickerPreviewPopup;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class PrivateStickerListView extends RecyclerView implements StickerAdapter.OnStickerListener {

    private static final String TAG = "PrivateStickerListView";

    /**
     * Read only once, in init, to create the grid layout manager.
     */
    private int spanCount = 5;

    private StickerAdapter adapter;

    private StickerPreviewPopup stickerPressHandler;

    private OnStickerClickListener clickListener;

    public PrivateStickerListView(Context context) {
        super(context);
        init();
    }

    public PrivateStickerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PrivateStickerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        stickerPressHandler = new StickerPreviewPopup(getContext());
        adapter = new StickerAdapter(getContext());
        adapter.setOnStickerListener(this);
        setAdapter(adapter);
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        // Spacing is transparent and goes only between items, not along the grid edges.
        SpacingItemDecoration.Builder builder = new SpacingItemDecoration.Builder(getContext());
        builder.setColor(R.color.zm_transparent)
                .setHorizontalSpacing(25f)
                .setVerticalSpacing(16f)
                .setIncludeEdge(false);
        addItemDecoration(builder.build());
    }

    /**
     * Nothing happens when no listener is set or when the view's tag is not StickerData; the tag
     * is what links a cell view to its sticker.
     */
    @Override
    public void onStickerClick(View view) {
        if (clickListener == null) {
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof StickerData) {
            StickerData stickerData = (StickerData) tag;
            clickListener.onStickerSelected(stickerData);
        }
    }

    @Override
    public void onStickerPressed(View view) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (!ZmUiUtils.canShowPreviewPopup(context)) {
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof StickerData) {
            StickerData stickerData = (StickerData) tag;
            if (stickerPressHandler != null) {
                stickerPressHandler.showStickerPreview(view, stickerData.getStickerId());
                // The pressed background is swapped back to the normal one in onStickerTouch when
                // the preview is dismissed.
                view.setBackgroundResource(R.drawable.zm_mm_private_sticker_press_bg);
            }
        }
    }

    @Override
    public void onStickerTouch(View view, MotionEvent event) {

        Object tag = view.getTag();
        if (!(tag instanceof StickerData)) {
            return;
        }

        StickerData data = (StickerData) tag;

        // Only touches on the sticker whose preview is open matter; touches on other stickers
        // leave the popup alone.
        if (data.getStickerId() == null || stickerPressHandler == null || !data.getStickerId().equals(stickerPressHandler.getStickerId())) {
            return;
        }

        // For moves and other non-up actions, the preview stays open while the raw pointer is
        // inside the view's visible screen rectangle. Leaving that rectangle, or lifting the
        // finger anywhere, dismisses the preview and restores the normal background.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return;
            }
        }
        stickerPressHandler.dismissPreview();
        view.setBackgroundResource(R.drawable.zm_mm_private_sticker_bg);
    }

    /**
     * Copies the stickers into a new list so the adapter gets its own instance, separate from the
     * caller's. stickers must not be null, because addAll throws on null.
     */
    public void submitStickers(List<StickerData> stickers) {
        if (adapter != null) {
            ArrayList<StickerData> tempStickers = new ArrayList<>();
            tempStickers.addAll(stickers);
            adapter.submitList(tempStickers);
        }
    }

    private void setSelectedSticker(String stickerId) {
        if (adapter != null) {
            adapter.refreshSticker(stickerId);
        }
    }

    /**
     * Any non-zero error code is ignored. The downloaded id is mapped through the cache, then
     * through the fallback lookup; if both give nothing, the method returns. Otherwise the item is
     * refreshed. If the preview is showing that same sticker, it is shown again on the holder
     * whose item id equals the id's hashCode. That holder is found only if the adapter uses that
     * value as its item id and the cell is laid out.
     */
    public void onStickerDownloaded(String stickerId, int errorCode) {
        if (errorCode == 0) {
            ZMLog.i(TAG, "onStickerDownloaded id: %s", stickerId);
            String resolvedId = StickerCacheHelper.findStickerId(stickerId);
            if (StringUtils.isEmptyOrNull(resolvedId)) {
                resolvedId = StickerCacheHelper.findFallbackStickerId(stickerId);
            }
            if (StringUtils.isEmptyOrNull(resolvedId)) {
                return;
            }
            setSelectedSticker(resolvedId);
            if (stickerPressHandler != null
                    && stickerPressHandler.isPreviewShowing()
                    && StringUtils.isSameString(resolvedId, stickerPressHandler.getStickerId())) {
                ViewHolder vh = findViewHolderForItemId(resolvedId.hashCode());
                if (vh != null) {
                    stickerPressHandler.showStickerPreview(vh.itemView, resolvedId);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false while a preview is open keeps the list from taking over the gesture to
        // scroll. The pressed cell therefore keeps receiving the touch events that onStickerTouch
        // uses to close the preview.
        if (stickerPressHandler != null && stickerPressHandler.isPreviewShowing()) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    public interface OnStickerClickListener {
        void onStickerSelected(StickerData stickerData);
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        this.clickListener = listener;
    }
}
