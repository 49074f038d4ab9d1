/*
 * Keeps items in a list that callers fill with addItem, addAll and clear. Those three methods
 * don't call notifyDataSetChanged, so callers must call it after changing items;
 * setShowSelectedStatus calls it itself. getView reuses TextView rows or creates one with newRow,
 * which subclasses share.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import us.zoom.proguard.ActionItem;

/**
 * The rows of a menu list: each item's label, with a check mark on the selected item while the
 * selected status is shown.
 */
public class ZMMenuAdapter<T extends ActionItem> extends BaseAdapter {
    protected final Context context;
    protected final ArrayList<T> items = new ArrayList<>();
    /**
     * A value of 0 or less keeps the TextView's default text size.
     */
    private final float textSizeSp;
    private boolean showSelectedStatus;

    public ZMMenuAdapter(Context context, boolean showSelectedStatus) {
        this(context, showSelectedStatus, 0);
    }

    public ZMMenuAdapter(Context context, boolean showSelectedStatus, float textSizeSp) {
        this.context = context;
        this.showSelectedStatus = showSelectedStatus;
        this.textSizeSp = textSizeSp;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void addAll(Collection<? extends T> list) {
        items.addAll(list);
    }

    public void clear() {
        items.clear();
    }

    public void setShowSelectedStatus(boolean show) {
        showSelectedStatus = show;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : newRow();
        T item = getItem(position);
        row.setText(item.getLabel());
        // A row is marked only while showSelectedStatus is on and the item reports itself
        // selected.
        boolean checked = showSelectedStatus && item.isSelected();
        // A resource id of 0 removes a check left on a recycled row; the icon goes at the end edge
        // of the text.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, checked ? android.R.drawable.checkbox_on_background : 0, 0);
        row.setSelected(checked);
        return row;
    }

    protected TextView newRow() {
        TextView row = new TextView(context);
        // Converts 16dp to pixels through the display metrics; at density 3.0 this gives 48.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (textSizeSp > 0) {
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        return row;
    }
}
