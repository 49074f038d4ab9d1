/*
 * Filters and sorts a list of MMBuddyItem rows and shows each as a TextView with the screen name,
 * forwarding taps and long presses to one listener. The keyword set by filterBuddies is only
 * stored; it takes effect on the next setBuddyItems, which is where filtering, sorting and the
 * refresh happen. The empty view is kept in step with the list after every full refresh.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The members of a mention group, sorted by sort key; a search keyword keeps the members whose
 * name contains it. The empty view shows while no member is listed.
 */
public class MentionGroupMembersAdapter extends RecyclerView.Adapter<MentionGroupMembersAdapter.ViewHolder> {
    public interface OnRecyclerViewListener {
        void onClickBuddyItem(MMBuddyItem buddyItem);

        void onLongClickBuddyItem(MMBuddyItem buddyItem);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView view) {
            super(view);
        }
    }

    private final Context context;
    private final List<MMBuddyItem> buddyItems = new ArrayList<>();
    /**
     * Trimmed and never null; empty means every item passes the filter.
     */
    private String keyword = "";
    @Nullable
    private View emptyView;
    @Nullable
    private OnRecyclerViewListener listener;

    public MentionGroupMembersAdapter(Context context) {
        this.context = context;
    }

    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setOnRecyclerViewListener(@Nullable OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy; passing it back to setBuddyItems would empty it, since
     * that clears before copying.
     */
    public List<MMBuddyItem> getBuddyItems() {
        return buddyItems;
    }

    public void setBuddyItems(List<MMBuddyItem> items) {
        buddyItems.clear();
        // Matching is case-insensitive in the default locale: keyword " Ann " is stored as "Ann"
        // and compared as "ann", which keeps "Joanna" and drops "Bob"; a null name is dropped
        // whenever a keyword is set.
        String key = keyword.toLowerCase(Locale.getDefault());
        for (MMBuddyItem item : items) {
            String name = item.getScreenName();
            if (key.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(key))) {
                buddyItems.add(item);
            }
        }
        // Orders by the text of each sort key, so a null key sorts as the string "null" and digit
        // strings compare as text ("10" before "9").
        Collections.sort(buddyItems, (a, b) -> String.valueOf(a.getSortKey()).compareTo(String.valueOf(b.getSortKey())));
        refreshVisibleItems();
    }

    public void clearBuddyItems() {
        buddyItems.clear();
        refreshVisibleItems();
    }

    /**
     * Only stores the keyword; call setBuddyItems afterwards to apply it.
     */
    public void filterBuddies(@Nullable String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
    }

    public List<String> getBuddyJids() {
        List<String> jids = new ArrayList<>();
        for (MMBuddyItem item : buddyItems) {
            jids.add(item.getBuddyJid());
        }
        return jids;
    }

    /** Replaces the listed member with the same jid; false when no such member is listed. */
    public boolean addBuddyItem(MMBuddyItem item) {
        // Never adds: an unlisted jid returns false and leaves the list unchanged; listed items
        // need a non-null jid, since equals is called on it.
        for (int i = 0; i < buddyItems.size(); i++) {
            if (buddyItems.get(i).getBuddyJid().equals(item.getBuddyJid())) {
                buddyItems.set(i, item);
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    public void refreshVisibleItems() {
        notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(buddyItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MMBuddyItem item = buddyItems.get(position);
        ((TextView) holder.itemView).setText(item.getScreenName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickBuddyItem(item);
            }
        });
        // Returning true consumes the long press, so the plain click listener does not also fire.
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClickBuddyItem(item);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return buddyItems.size();
    }
}
