/*
 * Feeds a RecyclerView with BoObjectItem rows. setItems replaces the whole list and redraws every
 * row. onBindViewHolder shows each room's name, shows the check mark only on selected items and
 * sets a spoken description. A row click reports the row's current adapter position to the
 * listener set through setmOnItemClickListener.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.feature.bo.BOObject;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Lists the breakout rooms to pick from, marking the selected one; clicks report the position.
 */
public class BoRoomAdapter extends RecyclerView.Adapter<BoRoomAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Decides only whether getItemId returns the item's hashCode or the base adapter's default id.
     */
    private final boolean stableIds;
    private final List<BoObjectItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public BoRoomAdapter(boolean stableIds) {
        this.stableIds = stableIds;
    }

    public void setItems(List<BoObjectItem> list) {
        // The adapter copies into its own list, so later changes to the caller's list do not reach
        // the rows; passing null empties the adapter.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zm_join_webinar_bo_panelist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BoObjectItem item = items.get(position);
        BOObject bo = item.getBoObject();
        // A row without a BOObject shows an empty name.
        String name = bo == null ? "" : bo.getName();
        holder.nameView.setText(name);
        holder.panelistPanel.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the check mark's space, so names stay aligned whether
        // or not a row is selected.
        holder.selectView.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // The description is the name, a space, then the selected or unselected phrase, for
        // example the name followed by the selected string when isSelected is true.
        holder.itemView.setContentDescription(name + " " + holder.itemView.getContext().getString(item.isSelected()
                ? R.string.zm_accessibility_icon_item_selected_19247 : R.string.zm_accessibility_icon_item_unselected_151495));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time instead of being captured at bind time, so it
                // stays correct after rows move; it is RecyclerView.NO_POSITION (-1) while the row
                // is being removed.
                listener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // With stableIds the id is the hashCode of the item at this position.
        return stableIds ? items.get(position).hashCode() : super.getItemId(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ZMCommonTextView nameView;
        final View selectView;
        final View panelistPanel;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txBoName);
            selectView = itemView.findViewById(R.id.imUserSelect);
            panelistPanel = itemView.findViewById(R.id.panelistPanel);
        }
    }
}
