/*
 * Holds the item list and drives binding. onCreateViewHolder gets a holder from the subclass and
 * links it back to this adapter. onBindViewHolder attaches the row click handler, then calls
 * convert with the item at that position. Row clicks come from handlers on itemView, and child
 * clicks come from ItemViewHolder through onChildClick. Both report the holder's current position
 * minus getHeaderCount, and drop the click when that position is unknown.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData: subclasses make the rows (createItemViewHolder) and fill them
 * (convert); row clicks and clicks on a row's registered child views go to the listeners with the
 * item position.
 */
public abstract class ZMBaseRecyclerViewAdapter<T, K extends ItemViewHolder> extends RecyclerView.Adapter<K> {
    public interface OnItemClickListener {
        void onItemClick(ZMBaseRecyclerViewAdapter<?, ? extends ItemViewHolder> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(ZMBaseRecyclerViewAdapter<?, ? extends ItemViewHolder> adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(ZMBaseRecyclerViewAdapter<?, ? extends ItemViewHolder> adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(ZMBaseRecyclerViewAdapter<?, ? extends ItemViewHolder> adapter, View view, int position);
    }

    /**
     * Never null: the constructor and setNewData replace a null argument with an empty ArrayList.
     * A non-null list is stored as passed, so changes the caller later makes to it reach the
     * adapter.
     */
    protected List<T> mData;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    protected Context mContext;
    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private OnItemChildClickListener onItemChildClickListener;
    @Nullable
    private OnItemLongClickListener onItemLongClickListener;
    @Nullable
    private OnItemChildLongClickListener onItemChildLongClickListener;

    public ZMBaseRecyclerViewAdapter(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract K createItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void convert(K holder, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        // notifyDataSetChanged says nothing about which rows changed, so every visible row is
        // bound again.
        notifyDataSetChanged();
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions, such as -1 or size(), give null instead of throwing, so convert
        // may receive null.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Rows above the data; this adapter shows none. */
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefaultItemViewType(position);
    }

    protected int getDefaultItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder = createItemViewHolder(parent, viewType);
        if (holder != null) {
            // This link lets ItemViewHolder's child click handlers reach onChildClick; without it
            // those clicks are ignored.
            holder.adapter = this;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // The handler is attached on each bind, not at creation. A listener set after a row is
        // bound takes effect only when that row is bound again.
        bindViewClickListener(holder, holder.getItemViewType());
        convert(holder, getItem(position));
    }

    protected void bindViewClickListener(K holder, int viewType) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time because rows can move after binding, and
                // NO_POSITION (for example during removal) drops the click. With getHeaderCount at
                // 0, adapter position 5 is reported as 5.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, pos - getHeaderCount());
                }
            });
        }
    }

    void onChildClick(ItemViewHolder holder, View view) {
        int pos = holder.getAdapterPosition();
        if (pos != RecyclerView.NO_POSITION && onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, pos - getHeaderCount());
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Nullable
    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    @Nullable
    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    @Nullable
    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }
}
