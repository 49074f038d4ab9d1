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
 * removes it.
 */
public class MMRecentSearchesRecycleView extends RecyclerView {
    public interface OnItemClickListener {
        void onRecentSearchClicked(String keyword);

        void onClearClick(String keyword);
    }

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
                        .inflate(R.layout.zm_search_item_recent_search, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                String keyword = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.txt_item_recent_search)).setText(keyword);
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
                return items.size();
            }
        });
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        this.itemOnClickListener = listener;
    }

    public void setRecentSearches(List<String> keywords) {
        items.clear();
        items.addAll(keywords);
        getAdapter().notifyDataSetChanged();
    }
}
