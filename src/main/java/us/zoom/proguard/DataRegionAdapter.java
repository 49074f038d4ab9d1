/*
 * RecyclerView adapter for NormalListItem rows, each showing a title, a selection check mark and a
 * divider. setItems replaces the list and redraws every row. The view holder binds a row by
 * position and forwards clicks to the single OnItemClickListener. When constructed with stableIds
 * true, item ids come from each item's hashCode.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.dataitem.NormalListItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class DataRegionAdapter extends RecyclerView.Adapter<DataRegionAdapter.DataRegionViewHolder> {
    /**
     * Replaced wholesale by setItems. getItemCount treats a null list as empty.
     */
    private List<NormalListItem> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private final boolean stableIds;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public DataRegionAdapter(boolean stableIds) {
        this.stableIds = stableIds;
    }

    /**
     * Bounds-checked lookup: an out-of-range index returns null instead of throwing.
     */
    public @Nullable
    Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @NonNull
    @Override
    public DataRegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataRegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_item_data_region, parent, false));
    }

    /**
     * Keeps the caller's list itself rather than a copy, so outside edits to that list show on
     * screen only after another notify.
     */
    public void setItems(List<NormalListItem> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DataRegionViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        List<NormalListItem> list = this.items;
        return list == null ? 0 : list.size();
    }

    /**
     * The hashCode is used only when stableIds is set, so two items with equal hashes get the same
     * id. Missing items, and the case without stable ids, fall back to RecyclerView's default id.
     */
    @Override
    public long getItemId(int position) {
        if (stableIds) {
            Object item = getItem(position);
            if (item == null) {
                return super.getItemId(position);
            }
            if (item instanceof NormalListItem) {
                return ((NormalListItem) item).hashCode();
            }
        }
        return super.getItemId(position);
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public class DataRegionViewHolder extends RecyclerView.ViewHolder {
        final View dividerView;
        final ImageView selectedView;
        final TextView titleView;

        public DataRegionViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.txtTitle);
            selectedView = view.findViewById(R.id.imgSelected);
            dividerView = view.findViewById(R.id.divider);
        }

        public void bind(final int position) {
            // Reads the item by raw index, so the position must be within the current list.
            NormalListItem normalListItem = DataRegionAdapter.this.items.get(position);
            String name = normalListItem.getName();
            titleView.setText(name);
            // INVISIBLE, so the check mark keeps its space when hidden.
            selectedView.setVisibility(normalListItem.isSelect() ? View.VISIBLE : View.INVISIBLE);
            // Hides the divider under the last row only. With 3 items, position 2 gets no divider.
            dividerView.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            // A new listener is set on each bind. The adapter's listener is read at click time, so
            // a listener set after binding still takes effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DataRegionAdapter.this.itemClickListener != null) {
                        DataRegionAdapter.this.itemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }
}
