/*
 * Flattens the barge menu tree into one row list. For each row it picks the provider whose view
 * type matches, which both inflates the row's layout and binds it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;

/**
 * The barge menu tree as one list: each title node, then its children, each row bound by the
 * provider of its kind (titles and contacts).
 */
public class BargeMenuAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Providers are found by view type, not by index; a view type that no provider here reports
     * makes providerOf throw.
     */
    private final MenuNodeProvider[] providers = {new BargeMenuTitleItem(), new BargeMenuContactItem()};
    private final List<TreeNode> rows = new ArrayList<>();

    /**
     * Flattens one level only: titles T1 with children [c1, c2] and T2 with none give rows T1, c1,
     * c2, T2, and grandchildren are not added.
     */
    public void setItems(ArrayList<TreeNode> items) {
        // The caller's list is not kept; rows is rebuilt from scratch on each call.
        rows.clear();
        for (TreeNode node : items) {
            rows.add(node);
            if (node.getChildren() != null) {
                rows.addAll(node.getChildren());
            }
        }
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    private MenuNodeProvider providerOf(int viewType) {
        for (MenuNodeProvider provider : providers) {
            if (provider.getViewType() == viewType) {
                return provider;
            }
        }
        throw new IllegalArgumentException("no row kind " + viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Contact nodes get 1, matching the contact provider's view type; every other node gets 0.
        return rows.get(position) instanceof BargeMenuContactItem.ContactMenuNode ? 1 : 0;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(providerOf(viewType).getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The holder's view type picks the provider, so a row is bound by the same kind that
        // inflated it.
        providerOf(holder.getItemViewType()).bindTitleNode(holder, rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
