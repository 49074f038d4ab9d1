/*
 * Renders ActionItem rows from a single menu layout and looks rows up by their action code.
 * Binding fills the label, icon and sub-label, mirrors each item's disabled state, and forwards
 * clicks to the base adapter's listener with the row's current position. updateAction and
 * removeItems find items through getActionPosition. getItemId can return each item's hashCode once
 * stable ids are enabled.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import us.zoom.videomeetings.R;

public class ContextMenuAdapter<T extends ActionItem> extends ActionSheetAdapter<T> {

    /**
     * Off by default, so getItemId uses the base adapter's ids unless setEnableStableIds(true) is
     * called.
     */
    private boolean mEnableStableIds = false;

    public ContextMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Each child view is looked up separately and skipped if the layout lacks it. A text color of
     * 0 keeps the layout's color, and an icon resource of -1 falls back to the item's drawable.
     */
    private void bindMenuItem(final BaseViewHolder holder, final T item) {
        TextView txt = (TextView) holder.itemView.findViewById(R.id.menu_text);
        ImageView img = (ImageView) holder.itemView.findViewById(R.id.menu_icon);
        TextView subTxt = holder.itemView.findViewById(R.id.menu_desc);

        if (txt != null) {
            txt.setText(item.getLabel());
            if (item.getTextColor() != 0) {
                txt.setTextColor(item.getTextColor());
            }
            txt.setEnabled(!item.isDisable());
        }

        if (img != null) {
            if (item.isShowIcon()) {
                if (item.getIconRes() != -1) {
                    img.setImageResource(item.getIconRes());
                } else if (item.getIcon() != null) {
                    img.setImageDrawable(item.getIcon());
                }
                img.setEnabled(!item.isDisable());
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
        }

        if (subTxt != null) {
            // The sub-label row is shown only for a non-empty sub-label and is otherwise collapsed
            // with GONE.
            if (!StringUtils.isEmptyOrNull(item.getSubLabel())) {
                subTxt.setText(item.getSubLabel());
                subTxt.setEnabled(!item.isDisable());
                subTxt.setVisibility(View.VISIBLE);
            } else {
                subTxt.setVisibility(View.GONE);
            }
        }

        // The position is read when the click happens, not at bind time, so it stays correct after
        // rows move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    protected void bind(BaseViewHolder holder, T item) {
        if (holder == null || item == null) {
            return;
        }

        bindMenuItem(holder, item);
    }

    /**
     * Linear scan that returns the first index whose item has this action, or -1 when none does;
     * with duplicate actions the earliest one wins.
     */
    public int getActionPosition(int action) {
        T item;
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            item = getItem(i);
            if (item != null && item.getAction() == action) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        // Only view type 0 is inflated, matching getItemViewType, which always returns 0.
        switch (viewType) {
        case 0:
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.zm_context_menu_item, parent, false);
            break;
        }

        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        T menu = getItem(position);
        bind(holder, menu);
    }

    /**
     * An existing item with this action is replaced in place; otherwise the item is appended at
     * the end.
     */
    public void updateAction(int action, T item) {
        if (getActionPosition(action) != -1) {
            super.update(getActionPosition(action), item);
        } else {
            super.add(item);
        }
    }

    @Override
    public void setData(List<T> items) {
        super.setData(items);
    }

    /**
     * Each action is looked up again after the previous removal, so positions match the already
     * shortened list.
     */
    public void removeItems(int[] items) {
        for (int item : items) {
            remove(getActionPosition(item));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Returns null for any position outside 0..size-1 rather than throwing.
     */
    public Object getDataAtPosition(int position) {
        if (position >= 0 && position < getData().size()) {
            return getData().get(position);
        } else {
            return null;
        }
    }

    /**
     * With stable ids on, an ActionItem's hashCode becomes its id, widened to long; null or
     * non-ActionItem entries use the base id.
     */
    @Override
    public long getItemId(int position) {
        if (mEnableStableIds) {
            Object object = getDataAtPosition(position);
            if (object == null) {
                return super.getItemId(position);
            } else if (object instanceof ActionItem) {
                return ((ActionItem)object).hashCode();
            } else {
                return super.getItemId(position);
            }
        } else {
            return super.getItemId(position);
        }
    }

    public void setEnableStableIds(boolean enableStableIds) {
        mEnableStableIds = enableStableIds;
    }

}
