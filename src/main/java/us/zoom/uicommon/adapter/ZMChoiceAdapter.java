/*
 * Replaces ZMMenuAdapter's row binding so the check icon and its spoken text come from the
 * constructor, while rows are still created by the parent's newRow with its padding and text size.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import us.zoom.proguard.ActionItem;

/**
 * The rows of a single-choice list: each item's label, the selected one marked by the check
 * drawable and announced with the checked description.
 */
public class ZMChoiceAdapter<T extends ActionItem> extends ZMMenuAdapter<T> {
    private final int checkedIconRes;
    private final String checkedDescription;

    public ZMChoiceAdapter(Context context, int checkedIconRes, String checkedDescription) {
        this(context, checkedIconRes, checkedDescription, 0);
    }

    public ZMChoiceAdapter(Context context, int checkedIconRes, String checkedDescription, float textSizeSp) {
        // Passes true for showSelectedStatus, but this getView decides the mark from isSelected
        // alone.
        super(context, true, textSizeSp);
        this.checkedIconRes = checkedIconRes;
        this.checkedDescription = checkedDescription;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : newRow();
        T item = getItem(position);
        boolean checked = item.isSelected();
        row.setText(item.getLabel());
        // The icon sits at the end edge, on the right in left-to-right layouts; 0 clears a mark
        // left on a reused row.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, checked ? checkedIconRes : 0, 0);
        // For example, a selected "Large" with description "selected" is announced as "Large
        // selected".
        row.setContentDescription(checked ? item.getLabel() + " " + checkedDescription : item.getLabel());
        return row;
    }
}
