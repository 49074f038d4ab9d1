/*
 * Shows the host candidates held by the activity's leave-meeting view model and marks the chosen
 * one. loadItems reads the list from that model, and getView works out each item's selected flag
 * again on every bind by matching user ids against the model's selected host, so the highlight
 * follows the model rather than earlier item state.
 */
package com.belrozo.videobox.conference.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.meeting.SelectHostItem;
import com.belrozo.videobox.view.BaseUserItem;
import com.belrozo.videobox.view.SelectParticipantsAdapter;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.LeaveConfModel;

/** The participants the host may hand the host role to before leaving; the chosen one shows selected. */
public class SelectHostAdapter extends SelectParticipantsAdapter {
    public SelectHostAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Null when the context is not a FragmentActivity, because the view model is looked up per
     * activity.
     */
    private LeaveConfModel getLeaveModel() {
        return context instanceof FragmentActivity ? ConfViewModelMgr.getInstance()
                .getViewModel((FragmentActivity) context, LeaveConfModel.class.getName()) : null;
    }

    @NonNull
    @Override
    protected List<? extends BaseUserItem> loadItems() {
        LeaveConfModel model = getLeaveModel();
        // With no model the list is empty rather than null, keeping loadItems' NonNull contract.
        return model == null ? new ArrayList<BaseUserItem>() : model.getHostCandidates();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseUserItem item = getItem(position);
        View row = super.getView(position, convertView, parent);
        if (item instanceof SelectHostItem) {
            LeaveConfModel model = getLeaveModel();
            // A row is activated only when a host is selected and its id equals this item's; with
            // no model nothing shows selected.
            SelectHostItem selected = model == null ? null : model.getSelectedHost();
            ((SelectHostItem) item).setSelect(selected != null && selected.getUserId() == item.getUserId());
            row.setActivated(((SelectHostItem) item).isSelect());
        }
        return row;
    }
}
