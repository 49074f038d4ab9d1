/*
 * Shows a checkable, filterable list of options that are given as JSON strings. setData parses
 * every option into allItems and reapplies the current filter to build shownItems, which is all
 * the adapter draws. The choice lives in selectedItems, apart from the data, so it survives
 * filtering and new data. In single-select mode toggleSelection keeps at most one item chosen.
 * Every change calls notifyDataSetChanged so the checks are redrawn.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.proguard.SelectMenuOption;

/**
 * The items to choose from (each given as its JSON), filtered by their label; the chosen ones are
 * checked. In single-select mode choosing an item replaces the choice.
 */
public class MMSelectCustomListView extends ListView {
    /**
     * All parsed options in input order; shownItems is the filtered subset in the same order, and
     * selectedItems may hold items that are filtered out or absent from the data.
     */
    private final List<SelectMenuOption> allItems = new ArrayList<>();
    private final List<SelectMenuOption> shownItems = new ArrayList<>();
    private final ArrayList<SelectMenuOption> selectedItems = new ArrayList<>();
    private boolean isMultSelect;
    /**
     * Kept so setData can apply the same filter to new data.
     */
    private String filter = "";

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return shownItems.size();
        }

        @Override
        public Object getItem(int position) {
            return shownItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions in shownItems, so they change whenever the filter or data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView view = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                    : (CheckedTextView) LayoutInflater.from(parent.getContext())
                            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            SelectMenuOption item = shownItems.get(position);
            view.setText(item.getLabel());
            // contains uses SelectMenuOption.equals, so items parsed by setPreSelects match data
            // rows only if equals compares values rather than identity.
            view.setChecked(selectedItems.contains(item));
            return view;
        }
    };

    public MMSelectCustomListView(Context context) {
        this(context, null);
    }

    public MMSelectCustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    public void setIsMultSelect(boolean isMultSelect) {
        this.isMultSelect = isMultSelect;
    }

    public void setPreSelects(@Nullable List<String> preSelects) {
        // Replaces the whole choice; the strings are not checked against the current data.
        selectedItems.clear();
        selectedItems.addAll(parse(preSelects));
        adapter.notifyDataSetChanged();
    }

    public void setData(@Nullable List<String> data) {
        allItems.clear();
        allItems.addAll(parse(data));
        // Rebuilds shownItems from the new data with the filter already in force.
        setFilter(filter);
    }

    public void setFilter(@Nullable String filter) {
        this.filter = filter == null ? "" : filter;
        // For example, " Ab " gives the key "ab", which keeps a label "Cab" and drops "Bar".
        String key = this.filter.trim().toLowerCase(Locale.getDefault());
        shownItems.clear();
        for (SelectMenuOption item : allItems) {
            String label = item.getLabel();
            // An empty key keeps every item; otherwise an item with a null label is hidden.
            if (key.isEmpty() || (label != null && label.toLowerCase(Locale.getDefault()).contains(key))) {
                shownItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    public SelectMenuOption getItemAt(int position) {
        // Returns null for a position outside shownItems instead of throwing.
        return position >= 0 && position < shownItems.size() ? shownItems.get(position) : null;
    }

    public ArrayList<SelectMenuOption> getSelectedItems() {
        // A copy, so callers cannot change the choice without going through this class.
        return new ArrayList<>(selectedItems);
    }

    public boolean isSelected(SelectMenuOption item) {
        return selectedItems.contains(item);
    }

    public void toggleSelection(SelectMenuOption item) {
        // Choosing an item again removes it. In single-select mode with [A] chosen, toggling B
        // gives [B], and toggling B again gives [].
        if (selectedItems.remove(item)) {
            adapter.notifyDataSetChanged();
            return;
        }
        if (!isMultSelect) {
            selectedItems.clear();
        }
        selectedItems.add(item);
        adapter.notifyDataSetChanged();
    }

    public void unselect(SelectMenuOption item) {
        if (selectedItems.remove(item)) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null list gives an empty result and null fromJson results are skipped. A string that is
     * not a JSON object makes Gson throw, and setData has already cleared allItems by then.
     */
    private static List<SelectMenuOption> parse(@Nullable List<String> jsons) {
        List<SelectMenuOption> items = new ArrayList<>();
        for (int i = 0; jsons != null && i < jsons.size(); i++) {
            SelectMenuOption item = SelectMenuOption.fromJson(JsonParser.parseString(jsons.get(i)).getAsJsonObject());
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }
}
