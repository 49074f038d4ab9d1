/*
 * Backs a RecyclerView list of ValueHolder items in which one item can be marked as chosen. The
 * choice is kept both as selectedIndex and as the flag on the chosen item. setSelectedIndex moves
 * the flag from the old item to the new one, and bind reads the flag to show or hide the check
 * icon. Clicks on a row go to the registered listener with that row's position. The listener
 * decides what to do, for example by calling setSelectedIndex.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import us.zoom.videomeetings.R;

public class SingleChoiceAdapter extends RecyclerView.Adapter<SingleChoiceAdapter.ItemViewHolder> {

    private List<ValueHolder<?>> items;
    /**
     * -1 means nothing is selected.
     */
    private int selectedIndex = -1;
    private final boolean stableIds;

    public SingleChoiceAdapter(boolean stableIds) {
        this.stableIds = stableIds;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener itemClickListener;

    /**
     * Returns null for a missing list or any index outside 0..size-1, so getItemId needs no bounds
     * check of its own.
     */
    public Object getItem(int i) {
        if (items == null) {
            return null;
        }
        if (i < 0 || i >= items.size()) {
            return null;
        }
        return items.get(i);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.zm_item_single_choice, parent, false);
        return new ItemViewHolder(view);
    }

    public void setItems(List<ValueHolder<?>> items) {
        // Keeps the given list itself, so later changes the caller makes to it appear on the next
        // rebind.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.bind(position);
    }

    /**
     * Returns null when no list is set or the position is at or past the end.
     */
    public ValueHolder<?> getItemAt(int position) {
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Example: moving from 1 to 3 clears item 1's flag and sets item 3's; an out-of-range index is
     * stored but flags no item.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (this.selectedIndex >= 0 && items != null && this.selectedIndex < items.size()) {
            items.get(this.selectedIndex).setFlag(false);
        }
        this.selectedIndex = selectedIndex;

        if (this.selectedIndex >= 0 && items != null && this.selectedIndex < items.size()) {
            items.get(this.selectedIndex).setFlag(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // With stable ids, the item's hashCode widened to long becomes the id; otherwise, or when
        // there is no item, the base id is used.
        if (stableIds) {
            Object item = getItem(position);
            if (item == null) {
                return super.getItemId(position);
            }
            if (item instanceof ValueHolder) {
                return ((ValueHolder) item).hashCode();
            }
        }
        return super.getItemId(position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder  {

        final View dividerView;
        final TextView titleView;
        final ImageView iconView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.txtTitle);
            iconView = (ImageView) view.findViewById(R.id.imgSelected);
            dividerView = view.findViewById(R.id.divider);
        }

        public void bind(final int position) {
            ValueHolder<?> item = items.get(position);
            titleView.setText(item.getName());
            // The item's code is used as a drawable resource id; INVISIBLE hides the icon but
            // keeps its space in the layout.
            iconView.setImageResource(item.getCode());
            iconView.setContentDescription(item.getLabel());
            iconView.setVisibility(item.isFlag() ? View.VISIBLE : View.INVISIBLE);
            // The last row hides its divider: with 4 items, that is position 3.
            dividerView.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

            // The listener is read at click time, and it receives the position captured when this
            // row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
    }
}
