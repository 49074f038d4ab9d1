/*
 * Adapts a list of poll answers to a drop-down, one row per answer in the platform's single-text
 * list row, with each row's id equal to its position.
 */
package com.belrozo.videobox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import us.zoom.proguard.PollingAnswer;

/**
 * The rows of a poll question's drop-down list: one answer text per row.
 */
public class ZmDropDownAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is kept as passed in, so changes to it show on the next getCount or getView.
     */
    private final List<PollingAnswer> answers;

    public ZmDropDownAdapter(Context context, List<PollingAnswer> answers) {
        this.context = context;
        this.answers = answers;
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, and a new row is inflated only otherwise.
        // Every row comes from the same layout, so any convertView has text1.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(answers.get(position).getAnswerText());
        return view;
    }
}
