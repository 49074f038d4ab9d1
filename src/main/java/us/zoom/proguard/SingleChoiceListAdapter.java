/*
 * Backs a list of fixed text rows in which at most one row appears checked. The list view asks
 * getCount and getView, and setSelectedIndex moves the check mark and makes the list redraw. A
 * null item array becomes an empty one, and every row is a recycled CheckedTextView.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/**
 * The rows of a single-choice dialog list; the selected row is shown checked.
 */
public class SingleChoiceListAdapter extends BaseAdapter {
    private final CharSequence[] items;
    private final Context context;
    /**
     * -1 matches no position, so no row is checked until setSelectedIndex is called; any other
     * out-of-range value also checks nothing.
     */
    private int selectedIndex = -1;

    public SingleChoiceListAdapter(CharSequence[] items, Context context) {
        this.items = items == null ? new CharSequence[0] : items;
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Without this call, the rows already on screen would keep their old check marks until
        // they are rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; the cast works because every row comes from the
        // single-choice layout, whose root is a CheckedTextView.
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(items[position]);
        // This is set on every bind because a recycled view may still carry the check of the row
        // it showed before.
        view.setChecked(position == selectedIndex);
        return view;
    }
}
