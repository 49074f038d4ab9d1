/*
 * Shows a list of action items, each in one row layout with a label, an optional icon and an
 * optional sub-label. Row clicks are reported with their position to the listener inherited from
 * ActionSheetAdapter. Items are found by their action code through a linear scan, and updateAction
 * and removeItems use that scan to edit the list by action instead of by position. When enabled,
 * stable item ids come from each item's hashCode.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import us.zoom.videomeetings.R;

public class MenuItemAdapter<T extends ActionItem> extends ActionSheetAdapter<T> {

    /**
     * When true, getItemId returns the item's hashCode instead of the inherited id. It is off
     * until setEnableStableIds(true).
     */
    private boolean stableIdsEnabled = false;

    public MenuItemAdapter(Context context) {
        super(context);
    }

    /**
     * Each of the three views is looked up by id, and any that the row layout lacks is skipped
     * rather than causing an error.
     */
    private void bindMenuItem(final BaseViewHolder holder, T data) {
        TextView name = (TextView) holder.itemView.findViewById(R.id.menu_text);
        ImageView icon = (ImageView) holder.itemView.findViewById(R.id.menu_icon);
        TextView desc = (TextView) holder.itemView.findViewById(R.id.menu_desc);
        if (name != null) {
            name.setText(data.getLabel());
            // A text color of 0 is treated as unset, so the view's current text color is left
            // unchanged.
            if (data.getTextColor() != 0) {
                name.setTextColor(data.getTextColor());
            }
            name.setEnabled(!data.isDisable());
        }
        if (icon != null) {
            if (data.isShowIcon()) {
                // An icon resource of -1 means no resource id, so the drawable from getIcon is
                // tried next.
                if (data.getIconRes() != -1) {
                    icon.setImageResource(data.getIconRes());
                } else if (data.getIcon() != null) {
                    icon.setImageDrawable(data.getIcon());
                }
                icon.setEnabled(!data.isDisable());
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        if (desc != null) {
            // An empty sub-label hides the description view instead of showing blank text.
            if (StringUtils.isEmpty(data.getSubLabel())) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setText(data.getSubLabel());
                desc.setEnabled(!data.isDisable());
                desc.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is set on every bind, replacing the one left by the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read when the row is clicked, not captured at bind time, so
                    // it reflects the row's position at the moment of the click.
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Null holders or items are ignored, leaving the row as it was.
     */
    protected void bind(BaseViewHolder holder, T data) {
        if (holder == null || data == null) {
            return;
        }

        bindMenuItem(holder, data);
    }

    /**
     * Scans from index 0 and returns the first index whose action matches, or -1 if none does. For
     * actions [5, 7, 7], getActionPosition(7) returns 1.
     */
    public int getActionPosition(int action) {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            ActionItem data = getItem(i);
            if (data != null && data.getAction() == action) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Bounds-checked: returns null for negative or past-end positions instead of throwing.
     */
    public Object getDataAtPosition(int position) {
        if (position < 0 || position >= getData().size()) {
            return null;
        }

        return getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's hashCode as its id, so two items with equal hash codes share an id.
        if (stableIdsEnabled) {
            Object item = getDataAtPosition(position);
            if (item == null) {
                return super.getItemId(position);
            } else {
                if (item instanceof ActionItem) {
                    ActionItem zmMenuItem = (ActionItem) item;
                    return zmMenuItem.hashCode();
                }
            }
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Always a single view type, which matches the only case onCreateViewHolder inflates for.
        return 0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bind(holder, getItem(position));
    }

    @Override
    public ActionSheetAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_record_menu_item, parent, false);
        }
        return new ActionSheetAdapter.BaseViewHolder(itemView);
    }

    /**
     * Each action's position is looked up again against the current list, so earlier removals that
     * shift positions do not misdirect later ones.
     */
    public void removeItems(int[] actions) {
        for (int i = 0; i < actions.length; i++) {
            remove(getActionPosition(actions[i]));
        }
    }

    @Override
    public void setData(List<T> data) {
        super.setData(data);
    }

    public void setEnableStableIds(boolean enable) {
        stableIdsEnabled = enable;
    }

    /**
     * Replaces the item at the first position carrying this action, or appends menuItem when no
     * item has it.
     */
    public void updateAction(int action, T menuItem) {
        if (getActionPosition(action) != -1) {
            super.update(getActionPosition(action), menuItem);
        } else {
            super.add(menuItem);
        }
    }
}
