/*
 * Supplies a row of page-indicator images to a RecyclerView. updateData replaces the names, the
 * selected index and the count together and redraws the whole list. Each bound position shows the
 * selected or unselected image with its name as the content description. The count comes from
 * itemCount rather than the list size, so names may be missing for some positions.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder> {

    /**
     * Used only as content descriptions and may be shorter than itemCount.
     */
    private List<String> items = new ArrayList<>();

    private int selectedIndex = 0;

    /**
     * Returned by getItemCount directly and independent of items.size().
     */
    private int itemCount = 0;

    public static class IndicatorViewHolder extends RecyclerView.ViewHolder {
        final ImageView indicator;

        public IndicatorViewHolder(View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.imgIndicator);
        }

        public void bindIndicator(boolean isSelected, String name, int position) {
            // A layout without imgIndicator is reported and the bind is skipped rather than
            // throwing.
            if (indicator == null) {
                ErrorReporter.reportNullPointer("bind");
                return;
            }

            // The first position is hidden whenever the watermark helper reports disabled; for
            // example, with itemCount 3 and the watermark off, only positions 1 and 2 show.
            if (!WaterMarkHelper.isEnabled() && position == 0) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicator.setImageResource(isSelected ? R.drawable.zm_btn_switch_scene_selected : R.drawable.zm_btn_switch_scene_unselected);
                indicator.setContentDescription(name);
            }
        }
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndicatorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zm_conf_main_indicator_item, parent, false));
    }

    public void updateData(int selectedIndex, int itemCount, List<String> items) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        // A full refresh, since the count and the selection can both change in one call.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(IndicatorViewHolder holder, int position) {
        // For example, with two names and itemCount 3, position 2 gets a null description.
        String name = position < items.size() ? items.get(position) : null;
        holder.bindIndicator(position == selectedIndex, name, position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

}
