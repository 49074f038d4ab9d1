/*
 * On each scroll, finds the nearest header at or above the first visible row and keeps a private
 * view holder bound to it. It draws that holder's view over the rows. The pinned state changes
 * only in onScrolled and refreshPinnedSection. Without a LinearLayoutManager and a
 * SessionAdapterCallback adapter, scrolling leaves that state unchanged.
 */
package us.zoom.uicommon.widget.recyclerview.pinned;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.proguard.SessionAdapterCallback;

/**
 * A vertical list whose current section header stays pinned at the top while its rows scroll
 * under it, pushed up by the next header. Section headers are the positions the adapter (a
 * SessionAdapterCallback) reports as selectable.
 */
public class PinnedSectionRecyclerView extends RecyclerView {
    /**
     * -1 means no header is pinned.
     */
    private int pinnedPosition = -1;
    @Nullable
    private ViewHolder pinnedHolder;
    /**
     * Vertical shift of the drawn header, 0 or negative, so the next header can push it up.
     */
    private int pinnedOffset;

    public PinnedSectionRecyclerView(Context context) {
        super(context);
    }

    public PinnedSectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentPinnedSection() {
        return pinnedPosition;
    }

    /** Binds the pinned header again, e.g. after its item changed. */
    public void refreshPinnedSection() {
        int position = pinnedPosition;
        // Clearing the position defeats the same-position shortcut in updatePinned, forcing a
        // fresh bind.
        pinnedPosition = -1;
        updatePinned(position);
        invalidate();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager lm = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (!(lm instanceof LinearLayoutManager) || !(adapter instanceof SessionAdapterCallback)) {
            return;
        }
        int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        int section = -1;
        // Walks back from the first visible row to the nearest header. If there is none, or the
        // list is empty and first is -1, section stays -1 and the pin is cleared.
        for (int i = first; i >= 0; i--) {
            if (((SessionAdapterCallback) adapter).isSelectableAt(i)) {
                section = i;
                break;
            }
        }
        updatePinned(section);
        pinnedOffset = 0;
        if (pinnedHolder != null) {
            int h = pinnedHolder.itemView.getHeight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int pos = getChildAdapterPosition(child);
                if (pos > section && ((SessionAdapterCallback) adapter).isSelectableAt(pos)) {
                    // Example: a header 40 px tall with the next header's top at 25 gives -15,
                    // drawing the pinned one 15 px higher. A top at 100 gives 60, which is clamped
                    // to 0.
                    pinnedOffset = Math.min(0, child.getTop() - h);
                    break;
                }
            }
        }
        invalidate();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void updatePinned(int position) {
        Adapter adapter = getAdapter();
        if (position < 0 || adapter == null || position >= adapter.getItemCount()) {
            pinnedPosition = -1;
            pinnedHolder = null;
            return;
        }
        if (position == pinnedPosition && pinnedHolder != null) {
            return;
        }
        int type = adapter.getItemViewType(position);
        // The holder is reused while the view type matches; otherwise the adapter creates a new
        // one.
        if (pinnedHolder == null || pinnedHolder.getItemViewType() != type) {
            pinnedHolder = adapter.createViewHolder(this, type);
        }
        adapter.bindViewHolder(pinnedHolder, position);
        pinnedPosition = position;
        View v = pinnedHolder.itemView;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The view is never added as a child, so it is measured and laid out by hand: exactly the
        // content width, and as tall as it asks to be.
        v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHolder != null) {
            int save = canvas.save();
            // Drawn after super so it sits over the rows, moved into the padded area and up by
            // pinnedOffset.
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedHolder.itemView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
