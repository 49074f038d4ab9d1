/*
 * Wraps one row view for the recycler adapter. Lookups by id go through a per-holder cache, so
 * each child is searched for once. Each chainable setter fetches a child through that cache and
 * changes one property. addOnClickListener records child ids and routes their clicks to the
 * adapter held in the package-visible field, which the adapter fills in when it creates the
 * holder.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * A row of a ZMBaseRecyclerViewAdapter: finds its child views by id (cached) and sets them up;
 * clicks on the child views added with addOnClickListener go to the adapter's child listener.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child found under itemView. A miss is looked up and then stored.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Ids registered by addOnClickListener, kept in insertion order with duplicates dropped.
     */
    final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    /**
     * Set by the adapter in onCreateViewHolder; until then child clicks are ignored.
     */
    @Nullable
    ZMBaseRecyclerViewAdapter<?, ?> adapter;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. Asking for a type the child is not fails with ClassCastException
        // at the caller's assignment, not here.
        return (T) view;
    }

    public ItemViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ItemViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ItemViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ItemViewHolder setContentDescription(int viewId, CharSequence description) {
        getView(viewId).setContentDescription(description);
        return this;
    }

    /** visible, or invisible keeping its space. */
    public ItemViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** visible, or gone. */
    public ItemViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ItemViewHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // A view that is not Checkable is left unchanged, so for it the call does nothing.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public ItemViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
            View view = getView(id);
            if (view != null) {
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                // The handler passes this holder rather than a position, so the adapter reads the
                // row's position at click time, not at bind time.
                view.setOnClickListener(v -> {
                    if (adapter != null) {
                        adapter.onChildClick(this, v);
                    }
                });
            }
        }
        return this;
    }
}
