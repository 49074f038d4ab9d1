/*
 * RecyclerView adapter that lists TemplateItem entries as rows with a title, a selection mark and
 * a divider. setItems replaces the list and redraws everything. onBindViewHolder delegates to the
 * inner holder, which reads the adapter's current list directly and reports clicks to the listener
 * set through setmOnItemClickListener. With stable ids enabled, item ids come from each item's
 * hashCode.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.TemplateItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, once setItems runs; a null list counts as empty
     * in getItemCount.
     */
    private List<TemplateItem> items = new ArrayList<>();

    private TemplateAdapter.TemplateItemClickListener itemClickListener;

    private final boolean stableIds;

    public TemplateAdapter(boolean isHasStableIds){
        stableIds = isHasStableIds;
    }

    public Object getItem(int position) {
        // Out-of-range positions, including -1, return null instead of throwing.
        return position >=0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public TemplateAdapter.TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateAdapter.TemplateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_data_region, parent, false));
    }

    public void setItems(List<TemplateItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TemplateAdapter.TemplateViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // When stable ids are on, the item's hashCode is widened to long and used as its id. A
        // null item, or stable ids off, falls back to the superclass id, which is
        // RecyclerView.NO_ID by default.
        if(stableIds){
            Object item = getItem(position);
            if(item == null){
                return super.getItemId(position);
            }else{
                if(item instanceof TemplateItem){
                    return ((TemplateItem)item).hashCode();
                }
            }
        }
        return super.getItemId(position);
    }

    public void setmOnItemClickListener(TemplateAdapter.TemplateItemClickListener onItemClickListener){
        this.itemClickListener = onItemClickListener;
    }

    public interface TemplateItemClickListener{
        void onItemClick(View view,int position);
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder{
        final TextView titleText;
        final ImageView selectedIcon;
        final View divider;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txtTitle);
            selectedIcon = itemView.findViewById(R.id.imgSelected);
            divider = itemView.findViewById(R.id.divider);
        }

        public void bind(int position){
            TemplateItem item = items.get(position);
            String title = item.getTemplateName();
            titleText.setText(title);
            // INVISIBLE keeps the icon's space reserved on unselected rows.
            selectedIcon.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
            // The last row hides its divider; with three items, only position 2 does.
            divider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // The listener captures the position at bind time, so a row that moves without being
            // rebound reports its old position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }
}
