/*
 * Feeds a RecyclerView with data-region rows. setItems swaps in a new list and refreshes
 * everything, onCreateViewHolder inflates the row layout, and each holder binds its row from the
 * current list by position. Optional stable ids come from the items' hash codes. Row clicks go to
 * the single listener set through setmOnItemClickListener.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.CustomDCInfo;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Adapter for a list of CustomDCInfo rows, each showing a name, a selected mark and a divider;
 * clicks report the adapter position to the listener.
 */
public class CustomDataRegionAdapter extends RecyclerView.Adapter<CustomDataRegionAdapter.DataRegionViewHolder> {

    /**
     * The list starts empty rather than null, so getItemCount and getItem work before setItems is
     * first called.
     */
    private List<CustomDCInfo> items = new ArrayList<>();
    private CustomDataRegionAdapter.OnItemClickListener itemClickListener;
    /**
     * This is fixed at construction and read only by getItemId.
     */
    private final boolean stableIds;

    public CustomDataRegionAdapter(boolean isHasStableIds){
        stableIds = isHasStableIds;
    }

    /**
     * Returns Object, so callers must cast to CustomDCInfo. Both -1 and items.size() are out of
     * range and give null.
     */
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing, so getItemId can fall back to the
        // default id.
        return position >=0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public CustomDataRegionAdapter.DataRegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // applies the layout's params.
        return new CustomDataRegionAdapter.DataRegionViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.zm_item_data_region, parent, false)
        );
    }

    public void setItems(List<CustomDCInfo> items) {
        // The list is kept by reference, not copied; a null list is allowed and counts as empty in
        // getItemCount, though getItem would then throw.
        this.items = items;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CustomDataRegionAdapter.DataRegionViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // With stable ids on, the id is the item's hashCode widened to long, so equal items share
        // an id; a null item falls back to the default id.
        if(stableIds){
            Object item = getItem(position);
            if(item == null){
                return super.getItemId(position);
            }else{
                if(item instanceof CustomDCInfo){
                    return ((CustomDCInfo)item).hashCode();
                }
            }
        }
        // When stable ids are off, or when the item is not a CustomDCInfo, the RecyclerView
        // default id is returned.
        return super.getItemId(position);
    }

    public void setmOnItemClickListener(CustomDataRegionAdapter.OnItemClickListener onItemClickListener){
        // This replaces any earlier listener. Null stops click reports, because the click handler
        // checks for it.
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        /**
         * view is the clicked row view. position is the adapter position captured when the row was
         * bound.
         */
        void onItemClick(View view,int position);
    }

    public class DataRegionViewHolder extends RecyclerView.ViewHolder{
        /**
         * The views are looked up once per holder, so bind does no view searches.
         */
        final TextView titleText;
        final ImageView selectedIcon;
        final View divider;

        public DataRegionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtTitle);
            selectedIcon = itemView.findViewById(R.id.imgSelected);
            divider = itemView.findViewById(R.id.divider);
        }

        public void bind(final int position){
            // The item is read from the current list at bind time, so the list must not shrink
            // between notifying and binding.
            CustomDCInfo item = items.get(position);
            String title = item.getName();
            titleText.setText(title);
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            selectedIcon.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
            // The divider is hidden only under the last row, e.g. at position 4 when there are 5
            // items.
            divider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // Each bind sets a new click listener, which replaces the one left over from the row's
            // previous position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        // The position is captured at bind time, so a click after the list changes
                        // reports the old position until the row is bound again.
                        itemClickListener.onItemClick(v,position);
                    }

                }
            });
        }
    }
}
