/*
 * Backs a RecyclerView with a list of items of type T, all bound through one row layout by the
 * subclass's convert. getItemCount and getItemViewType decide which single special row appears.
 * The empty view stands in for the whole list when data is empty; otherwise an optional load-more
 * footer follows the last item. onCreateViewHolder picks the holder by view type and wires row and
 * child clicks, which report the row's current adapter position. onBindViewHolder calls convert
 * only for ordinary rows, and data changes go through setList or addData so the matching notify
 * call is made.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter whose rows all use one layout: subclasses fill a row in convert. An empty view,
 * when set, stands alone while the list is empty; taps on rows reach the item click listener.
 */
public abstract class BaseListAdapter<T, VH extends CommonViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * View types for the two special rows, kept apart from the default type 0 that ordinary rows
     * get from super.getItemViewType.
     */
    private static final int EMPTY_VIEW = 0x10000555;
    private static final int LOAD_MORE_VIEW = 0x10000333;

    @LayoutRes
    private final int layoutResId;
    private List<T> data;
    @Nullable
    private View emptyView;
    @Nullable
    private BaseListItemClickListener itemClickListener;
    @Nullable
    private OnItemChildClickListener childClickListener;
    private final List<Integer> childClickViewIds = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder, so getContext returns null until the first holder
     * is created.
     */
    private Context context;
    @Nullable
    private LoadMoreModule loadMoreModule;

    public BaseListAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        // A given list is kept as is, not copied, so addData later adds to the caller's own list.
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(VH holder, T item);

    public static View inflateView(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(@NonNull View view) {
        return (VH) new CommonViewHolder(view);
    }

    protected VH createBaseViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(inflateView(parent, layoutResId));
    }

    public Context getContext() {
        return context;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    @Nullable
    public T getItem(int position) {
        // Returns null for a position outside the data, such as the footer position data.size().
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Replaces the rows with a copy of the list. */
    public void setList(@Nullable Collection<? extends T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (loadMoreModule != null) {
            // A new list also resets the load-more footer's state.
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> list) {
        // Checked before adding, because while the empty view shows there is one row that is not
        // an item.
        boolean hadEmptyView = showsEmptyView();
        int start = data.size();
        data.addAll(list);
        // When the empty view was shown the whole list is redrawn; otherwise only the new range is
        // announced, e.g. 3 items plus 2 new gives notifyItemRangeInserted(3, 2).
        if (hadEmptyView) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void setEmptyView(@Nullable View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable BaseListItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    /** Taps on these children of a row reach the child click listener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    /** The load-more footer of an adapter that is LoadMoreCapable, else null. */
    @Nullable
    public LoadMoreModule getLoadMoreModule() {
        // Created lazily on first call, so no footer shows until this has been called on a
        // LoadMoreCapable adapter.
        if (loadMoreModule == null && this instanceof LoadMoreCapable) {
            loadMoreModule = new LoadMoreModule(this);
        }
        return loadMoreModule;
    }

    private boolean showsFooter() {
        // The footer is hidden while the empty view shows, and drawn only when the module reports
        // one.
        return loadMoreModule != null && !showsEmptyView() && loadMoreModule.hasFooter();
    }

    private boolean showsEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, an empty list with an empty view gives 1, and five items with a footer give
        // 6.
        return showsEmptyView() ? 1 : data.size() + (showsFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return showsFooter() && position == data.size() ? LOAD_MORE_VIEW : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == EMPTY_VIEW && emptyView != null) {
            // A view can have only one parent, so the empty view is removed from wherever it was
            // last attached before it is reused.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            return createBaseViewHolder(emptyView);
        }
        if (viewType == LOAD_MORE_VIEW && loadMoreModule != null && loadMoreModule.getLoadMoreView() != null) {
            VH footer = createBaseViewHolder(loadMoreModule.getLoadMoreView().createItemView(parent));
            footer.itemView.setOnClickListener(v -> loadMoreModule.onFooterClick(footer));
            return footer;
        }
        VH holder = createBaseViewHolder(parent, layoutResId);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a moved row reports its current place, and a
            // holder no longer in the adapter reports nothing.
            int position = holder.getBindingAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, v, position);
            }
        });
        // Only ids added before this holder was created are wired; ids added later do not reach
        // existing holders.
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getBindingAdapterPosition();
                    if (childClickListener != null && position != RecyclerView.NO_POSITION) {
                        childClickListener.onItemChildClick(this, v, position);
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int type = getItemViewType(position);
        // The empty view row is left as created; only footer and item rows are bound.
        if (type == LOAD_MORE_VIEW) {
            loadMoreModule.onBindFooter(holder, position);
        } else if (type != EMPTY_VIEW) {
            convert(holder, data.get(position));
        }
    }
}
