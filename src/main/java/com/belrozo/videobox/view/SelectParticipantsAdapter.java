/*
 * Keeps every participant the subclass loads in allItems and a filtered copy in shownItems, which
 * the adapter's getCount, getItem, getItemId and getView index into. reloadAll and setFilter both
 * re-run applyFilter and then notify the list, so after either call the shown list matches the
 * current filter. reset empties both lists and clears the filter without calling loadItems.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The participants to pick from (loaded by the subclass), narrowed by a name filter; getCount
 * counts the shown ones, getAllCount all of them.
 */
public abstract class SelectParticipantsAdapter extends BaseAdapter {
    private static final String ROW_TAG = "SelectParticipantsRow";

    @NonNull
    protected final Context context;
    /**
     * Keeps the order loadItems returned. shownItems keeps that same order, minus the names that
     * do not match.
     */
    private final List<BaseUserItem> allItems = new ArrayList<>();
    private final List<BaseUserItem> shownItems = new ArrayList<>();
    @Nullable
    private String filter;

    protected SelectParticipantsAdapter(@NonNull Context context) {
        this.context = context;
    }

    /** The participants to offer. */
    @NonNull
    protected abstract List<? extends BaseUserItem> loadItems();

    public void reloadAll() {
        allItems.clear();
        allItems.addAll(loadItems());
        applyFilter();
        notifyDataSetChanged();
    }

    public void setFilter(@Nullable String filter) {
        this.filter = filter;
        applyFilter();
        notifyDataSetChanged();
    }

    /** Drops the filter and the loaded participants. */
    public void reset() {
        filter = null;
        allItems.clear();
        shownItems.clear();
        notifyDataSetChanged();
    }

    private void applyFilter() {
        shownItems.clear();
        // The filter is trimmed and lower-cased in the default locale. For example, " Ann "
        // becomes "ann" and matches the screen name "Joanna". A null or all-whitespace filter lets
        // every item through.
        String key = filter == null ? "" : filter.trim().toLowerCase(Locale.getDefault());
        for (BaseUserItem item : allItems) {
            String name = item.getScreenName();
            // Matching is a plain substring test. While a filter is set, an item with a null
            // screen name never matches.
            if (key.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(key))) {
                shownItems.add(item);
            }
        }
    }

    public int getAllCount() {
        return allItems.size();
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public BaseUserItem getItem(int position) {
        // The position indexes the filtered list, so the same position can mean a different
        // participant after the filter changes. An out-of-range position throws from
        // ArrayList.get.
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return shownItems.get(position).getUserId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item builds or rebinds its own row, given the recycled view and the fixed row tag.
        return getItem(position).getView(context, convertView, ROW_TAG);
    }
}
