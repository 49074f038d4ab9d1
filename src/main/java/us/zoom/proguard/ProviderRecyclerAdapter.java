/*
 * RecyclerView adapter that hands each row to a provider chosen by view type. Subclasses map a
 * data position to a view type in resolveItemViewType, while addItemProvider2 stores providers
 * under their layout id, so those two values must agree. Creating holders, binding, attach and
 * detach, and click routing all look up the provider in one SparseArray. Click routing turns
 * adapter positions into data indices by removing the header rows. It is installed only when no
 * adapter-level listener of that kind is set.
 */
package us.zoom.proguard;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter;

public abstract class ProviderRecyclerAdapter<T> extends ZMBaseRecyclerViewAdapter<T, ItemViewHolder> {
    /**
     * Keyed by each provider's layout id. Registering a second provider with the same layout id
     * replaces the first, because SparseArray.put overwrites.
     */
    private final SparseArray<BaseItemAdapter<T>> providers;

    public ProviderRecyclerAdapter(List<T> data) {
        super(data);
        this.providers = new SparseArray();
    }

    /**
     * Fails fast with IllegalStateException when no provider is registered for a view type, rather
     * than an NPE at the later provider call.
     */
    private void checkProvider(BaseItemAdapter<T> provider, int viewType) {
        if (provider == null) {
            throw new IllegalStateException(String.format("ViewType: %d no such provider found，please use addItemProvider() first!", viewType));
        }
    }

    /**
     * The value returned here becomes the key into providers, so it must equal the getItemLayoutId
     * of a registered provider. Otherwise createItemViewHolder and convert throw.
     */
    protected abstract int resolveItemViewType(List<T> data, int position);

    /**
     * Must be called before rows of that type are created, because lookups by view type only find
     * providers registered here.
     */
    public void addItemProvider2(BaseItemAdapter<T> provider) {
        provider.setHost(this);
        this.providers.put(provider.getItemLayoutId(), provider);
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        BaseItemAdapter<T> provider = this.getProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onViewAttached(holder);
        }

    }

    @Override
    protected void bindViewClickListener(ItemViewHolder holder, int position) {
        // Runs the base click wiring first. The provider routing added next applies only where the
        // base class left no listener registered.
        super.bindViewClickListener(holder, position);
        this.attachClickListeners(holder);
        this.attachChildListeners(holder, position);
    }

    @Override
    protected void convert(ItemViewHolder holder, T item) {
        if (holder == null) {
            return;
        }
        BaseItemAdapter<T> provider = this.getProvider(holder.getItemViewType());
        this.checkProvider(provider, holder.getItemViewType());
        provider.bindItem(holder, item);
    }

    @Override
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // A null parent returns null before any provider lookup.
        if (parent == null) {
            return null;
        }
        BaseItemAdapter<T> provider = this.getProvider(viewType);
        this.checkProvider(provider, viewType);
        // Sets the context again from the parent on each holder creation, so the provider always
        // has the context of the RecyclerView it inflates into.
        provider.setContext(parent.getContext());
        ItemViewHolder holder = provider.createViewHolder(parent, viewType);
        provider.onBindPosition(holder, viewType);
        return holder;
    }

    protected void attachClickListeners(ItemViewHolder holder) {
        if (holder == null) {
            return;
        }

        // The whole-row click goes to the provider only when no item click listener is set on the
        // adapter.
        if (this.getOnItemClickListener() == null) {
            holder.itemView.setOnClickListener((v) -> {
                int position = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder is being removed or a
                // layout is pending, so the click is dropped.
                if (position != -1) {
                    // adapter positions include the header rows, data indices do not
                    position -= this.getHeaderCount();
                    int type = holder.getItemViewType();
                    BaseItemAdapter<T> provider = this.getProvider(type);
                    if (provider != null) {
                        // Row clicks go through the provider's onItemChildClick, with v being the
                        // row's itemView.
                        provider.onItemChildClick(holder, v, this.getData().get(position), position);
                    }

                }
            });
        }

        if (this.getOnItemLongClickListener() == null) {
            holder.itemView.setOnLongClickListener((v) -> {
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    position -= this.getHeaderCount();
                    int type = holder.getItemViewType();
                    BaseItemAdapter<T> provider = this.getProvider(type);
                    if (provider != null) {
                        return provider.onItemChildLongClick(holder, v, this.getData().get(position), position);
                    }
                }

                // Returns false when the position is NO_POSITION or no provider exists, so the
                // long click is not consumed.
                return false;
            });
        }
    }



    @Override
    protected int getDefaultItemViewType(int position) {
        List<T> data = this.getData();
        return this.resolveItemViewType(data, position);
    }

    @Override
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        // Mirrors onViewAttachedToWindow: a type with no provider is skipped without error.
        super.onViewDetachedFromWindow(holder);
        BaseItemAdapter<T> provider = this.getProvider(holder.getItemViewType());
        if (provider != null) {
            provider.onViewDetached(holder);
        }

    }


    protected void attachChildListeners(ItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (this.getOnItemChildClickListener() == null) {
            final BaseItemAdapter<T> provider = this.getProvider(position);
            if (provider == null) {
                return;
            }

            // Each click id is found within this row's itemView. An id absent from the layout gets
            // no listener, and no error is raised.
            for (Integer id : provider.getClickIds()) {
                final View childView = holder.itemView.findViewById(id);
                if (childView != null) {
                    if (!childView.isClickable()) {
                        childView.setClickable(true);
                    }

                    childView.setOnClickListener((v) -> {
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != -1) {
                            adapterPosition -= this.getHeaderCount();
                            provider.onItemChildClick(holder, v, this.getData().get(adapterPosition), adapterPosition);
                        }

                    });
                }
            }
        }

        if (this.getOnItemChildLongClickListener() == null) {
            final BaseItemAdapter<T> provider = this.getProvider(position);
            if (provider == null) {
                return;
            }

            for (Integer id : provider.getLongClickIds()) {
                final View childView = holder.itemView.findViewById(id);
                if (childView != null) {
                    if (!childView.isLongClickable()) {
                        childView.setLongClickable(true);
                    }

                    childView.setOnLongClickListener((v) -> {
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != -1) {
                            adapterPosition -= this.getHeaderCount();
                            provider.onItemChildLongClick(holder, v, this.getData().get(adapterPosition), adapterPosition);
                        }

                        return false;
                    });
                }
            }
        }

    }


    /**
     * Returns null for a view type with no registered provider. convert and createItemViewHolder
     * turn that into an exception, while the other callers skip it.
     */
    protected BaseItemAdapter<T> getProvider(int viewType) {
        return this.providers.get(viewType);
    }
}
