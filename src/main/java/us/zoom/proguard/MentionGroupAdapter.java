/*
 * Keeps its own copy of the mention-group list, which setData replaces as a whole, and binds each
 * entry to the platform two-line list row. Each row's click handler reads the listener field only
 * when tapped, so a listener set after binding still gets taps.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a channel's mention groups, the name over the description; a tap reports the group id.
 */
public class MentionGroupAdapter extends RecyclerView.Adapter<MentionGroupAdapter.GroupViewHolder> {
    public interface OnGroupClickListener {
        void onMentionGroupClick(String groupId);
    }

    private final List<IMProtos.MentionGroupInfo> items = new ArrayList<>();
    private OnGroupClickListener listener;

    public void setOnClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the adapter. The whole list redraws because no item-level change is
     * reported.
     */
    public void setData(List<IMProtos.MentionGroupInfo> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        IMProtos.MentionGroupInfo info = items.get(position);
        holder.name.setText(info.getName());
        holder.desc.setText(info.getDesc());
        // The lambda captures this position's info, so the id it reports is the item bound here;
        // rebinding the holder replaces the handler.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMentionGroupClick(info.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView desc;

        /**
         * text1 and text2 are the two text views inside simple_list_item_2, the layout
         * onCreateViewHolder inflates.
         */
        GroupViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
            desc = itemView.findViewById(android.R.id.text2);
        }
    }
}
