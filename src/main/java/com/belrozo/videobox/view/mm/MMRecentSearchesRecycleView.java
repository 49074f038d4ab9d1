/*
 * Shows a list of keyword strings followed by one extra "clear all" row, and reports taps to a
 * single listener. setRecentSearches copies the keywords into the items list, which the inline
 * adapter reads for both its row count and its rows. The view builds its own layout manager and
 * adapter, so callers only supply keywords and the listener.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * The list of recent search keywords. Tapping a keyword searches it again; its clear button
 * removes it; the last row, "clear all", clears the list.
 */
public class MMRecentSearchesRecycleView extends RecyclerView {
    public interface OnItemClickListener {
        void onRecentSearchClicked(String keyword);

        void onClearClick(String keyword);

        void onClearAllClick();
    }

    /**
     * Owned by this view; replaced wholesale by setRecentSearches and read by the adapter on every
     * bind.
     */
    private final List<String> items = new ArrayList<>();
    private OnItemClickListener itemOnClickListener;

    public MMRecentSearchesRecycleView(Context context) {
        this(context, null);
    }

    public MMRecentSearchesRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MMRecentSearchesRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(viewType == 1 ? R.layout.zm_search_item_recent_search_clear_all
                                : R.layout.zm_search_item_recent_search, parent, false)) { };
            }

            @Override
            public int getItemViewType(int position) {
                // The row one past the last keyword is the clear-all row: with 3 keywords,
                // positions 0 to 2 are keyword rows and position 3 is type 1.
                return position == items.size() ? 1 : 0;
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // The clear-all row has no keyword, so it gets only the row click and returns
                // before items.get, which would be out of range at this position.
                if (position == items.size()) {
                    holder.itemView.setOnClickListener(v -> {
                        if (itemOnClickListener != null) {
                            itemOnClickListener.onClearAllClick();
                        }
                    });
                    return;
                }
                String keyword = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txt_item_recent_search)).setText(keyword);
                // The listener is read when tapped, not when bound, so a listener set after
                // binding still receives clicks; the keyword is captured per bind.
                holder.itemView.setOnClickListener(v -> {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onRecentSearchClicked(keyword);
                    }
                });
                holder.itemView.findViewById(R.id.btn_clear_item).setOnClickListener(v -> {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onClearClick(keyword);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // No keywords means no rows at all, not even clear-all; otherwise one extra row.
                return items.isEmpty() ? 0 : items.size() + 1;
            }
        });
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.itemOnClickListener = listener;
    }

    /**
     * Copies the list, so later changes to the caller's list don't show until this is called
     * again; a null list throws from addAll.
     */
    public void setRecentSearches(List<String> keywords) {
        items.clear();
        items.addAll(keywords);
        getAdapter().notifyDataSetChanged();
    }
}
