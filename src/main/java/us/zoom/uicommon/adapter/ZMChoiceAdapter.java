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
 * The rows of a single-choice list: each item's label, the selected one marked by the check
 * drawable and announced with the checked description.
 */
public class ZMChoiceAdapter<T extends ActionItem> extends BaseAdapter {
    private final Context context;
    private final ArrayList<T> items = new ArrayList<>();
    private final int checkedIconRes;
    private final String checkedDescription;
    private final float textSizeSp;

    public ZMChoiceAdapter(Context context, int checkedIconRes, String checkedDescription) {
        this(context, checkedIconRes, checkedDescription, 0);
    }

    public ZMChoiceAdapter(Context context, int checkedIconRes, String checkedDescription, float textSizeSp) {
        this.context = context;
        this.checkedIconRes = checkedIconRes;
        this.checkedDescription = checkedDescription;
        this.textSizeSp = textSizeSp;
    }

    public void addAll(Collection<? extends T> list) {
        items.addAll(list);
    }

    public void clear() {
        items.clear();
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
        boolean checked = item.isSelected();
        row.setText(item.getLabel());
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, checked ? checkedIconRes : 0, 0);
        row.setContentDescription(checked ? item.getLabel() + " " + checkedDescription : item.getLabel());
        return row;
    }

    private TextView newRow() {
        TextView row = new TextView(context);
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
