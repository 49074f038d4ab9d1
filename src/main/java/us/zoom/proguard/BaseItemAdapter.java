/*
 * Abstract per-item adapter that a ProviderRecyclerAdapter host is wired to through setHost and
 * setContext; subclasses bind one item of type T into an ItemViewHolder. createViewHolder inflates
 * the subclass's layout. The other hooks, for attach, detach, binding a position and clicks, are
 * empty by default, and both long-click hooks return false. Click and long-click view ids are
 * collected in lists, and the getters hand out those live lists, so callers can change them.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;

public abstract class BaseItemAdapter<T> {

    @Nullable
    private Context context;

    /**
     * Held weakly so this adapter does not keep its host reachable; it is null until setHost runs,
     * and getHost then returns null, as it also does once the host has been collected.
     */
    @Nullable
    private WeakReference<ProviderRecyclerAdapter<T>> host = null;

    /**
     * Ids keep insertion order and duplicates, so addClickIds(1, 1) stores two entries.
     */
    private final ArrayList<Integer> clickIds = new ArrayList<>();
    private final ArrayList<Integer> longClickIds = new ArrayList<>();

    public ProviderRecyclerAdapter<T> getHost() {
        return host != null ? host.get() : null;
    }

    /**
     * Inflates getLayoutId(), not getItemLayoutId(), with the parent's context and attachToRoot
     * false, so the parent supplies layout params without gaining a child.
     */
    protected ItemViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                getLayoutId(), parent, false
        ));
    }

    void setContext(@Nullable Context context) {
        this.context = context;
    }

    void setHost(ProviderRecyclerAdapter<T> host) {
        this.host = new WeakReference<>(host);
    }

    protected void onViewAttached(@NonNull ItemViewHolder holder) {}

    protected void onBindPosition(@NonNull ItemViewHolder holder, int position) {}

    protected void onItemClick(
            @NonNull ItemViewHolder holder,
            @NonNull View view,
            @NonNull T item,
            int position) {
    }

    protected abstract void bindItem(@NonNull ItemViewHolder holder, @NonNull T item);

    protected void onItemChildClick(
            @NonNull ItemViewHolder holder,
            @NonNull View view,
            @NonNull T item,
            int position) {}

    public void addClickIds(int... ids) {
        for(int id : ids) {
            clickIds.add(id);
        }
    }

    public List<Integer> getClickIds() {
        return clickIds;
    }

    protected abstract int getItemLayoutId();

    protected void onViewDetached(@NonNull ItemViewHolder holder) {}

    public void addLongClickIds(int... ids) {
        for(int id : ids) {
            longClickIds.add(id);
        }
    }

    protected boolean onItemLongClick(
            @NonNull ItemViewHolder holder,
            @NonNull View view,
            @NonNull T item,
            int position) {
        return false;
    }

    public List<Integer> getLongClickIds() {
        return longClickIds;
    }

    protected boolean onItemChildLongClick(
            @NonNull ItemViewHolder holder,
            @NonNull View view,
            @NonNull T item,
            int position) {
        return false;
    }

    protected abstract int getLayoutId();
}
