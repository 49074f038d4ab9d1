/*
 * Binds poll entries to simple rows built in code and makes the radio buttons act as one
 * single-choice group across the whole list. Each click is passed to the optional ViewDataBinder
 * set by setViewDataBinder; until one is set, clicks only change the selection state. The
 * accessibility flag is fixed at construction and adds the poll name as the radio button's content
 * description.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter;
import us.zoom.videomeetings.R;

/**
 * Rows of the poll list: a radio button (polling_item_checked) that selects a poll for the host's
 * actions, and the poll's name (polling_item) that opens it. Both clicks go to the ViewDataBinder.
 * Items carry the poll id as title and its name as subtitle.
 */
public class PollItemAdapter extends ZMBaseRecyclerViewAdapter<PollingListItem, ItemViewHolder> {
    private final boolean accessibilityActive;
    private ViewDataBinder viewDataBinder;

    public PollItemAdapter(List<PollingListItem> data, boolean accessibilityActive) {
        super(data);
        this.accessibilityActive = accessibilityActive;
    }

    public void setViewDataBinder(ViewDataBinder binder) {
        viewDataBinder = binder;
    }

    @Override
    public long getItemId(int position) {
        PollingListItem item = getItem(position);
        // The id is the title's hash, or the adapter position when the item or its title is null.
        // For example, a null title at position 3 gives id 3.
        return item == null || item.getTitle() == null ? position : item.getTitle().hashCode();
    }

    @Override
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RadioButton checked = new RadioButton(parent.getContext());
        checked.setId(R.id.polling_item_checked);
        TextView name = new TextView(parent.getContext());
        name.setId(R.id.polling_item);
        row.addView(checked);
        // Width 0 with weight 1 lets the name take all of the row width left after the radio
        // button.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new ItemViewHolder(row);
    }

    @Override
    protected void convert(ItemViewHolder holder, PollingListItem item) {
        holder.setText(R.id.polling_item, item.getSubtitle());
        holder.setChecked(R.id.polling_item_checked, item.isSelected());
        if (accessibilityActive) {
            holder.setContentDescription(R.id.polling_item_checked, item.getSubtitle());
        }
        holder.getView(R.id.polling_item).setOnClickListener(v -> onRowClick(v, item));
        holder.getView(R.id.polling_item_checked).setOnClickListener(v -> {
            // Every item is cleared except the clicked one and then the whole list is redrawn, so
            // at most one item stays selected whatever was selected before.
            for (PollingListItem other : getData()) {
                other.setSelected(other == item);
            }
            notifyDataSetChanged();
            // The selection is changed before the binder is called, so the binder sees the new
            // state.
            onRowClick(v, item);
        });
    }

    private void onRowClick(View view, PollingListItem item) {
        if (viewDataBinder != null) {
            viewDataBinder.bindView(view, item);
        }
    }
}
