/*
 * Maps each row type to a layout. The type comes from the item's code, or is 0 when the item is
 * not a CodeProvider or the position is out of range. The layout registered for that type is
 * inflated into a plain ItemViewHolder.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.proguard.CodeProvider;

/**
 * An adapter whose rows come in several types, each with its own layout (addItemType); an item's
 * type is its CodeProvider code.
 */
public abstract class MultiItemRecyclerAdapter<T, K extends ItemViewHolder> extends ZMBaseRecyclerViewAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public MultiItemRecyclerAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefaultItemViewType(int position) {
        T item = getItem(position);
        return item instanceof CodeProvider ? ((CodeProvider) item).getCode() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K createItemViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray yields 0 for an unregistered type. So every code the items report, and 0
        // if any item lacks one, needs an addItemType call before rows are created.
        return (K) new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layouts.get(viewType), parent, false));
    }
}
