/*
 * Lists the current meeting's users except the local user, each as a ChooseReportParticipantItem.
 * On every getView call, a row is marked activated when its user is in the report manager's chosen
 * set, so the mark follows that set without the list being reloaded.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.meeting.report.ChooseReportParticipantItem;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ConfInstMgr;

/** The other participants of the meeting, to choose whom to report; chosen ones show selected. */
public class ChooseReportParticipantAdapter extends SelectParticipantsAdapter {
    public ChooseReportParticipantAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected List<? extends BaseUserItem> loadItems() {
        List<ChooseReportParticipantItem> items = new ArrayList<>();
        CmmUserList users = ConfInstMgr.getInstance().getCurrentUserList();
        CmmUser myself = users == null ? null : users.getMyself();
        // A missing user list gives a count of 0, so the result is an empty list.
        for (int i = 0, count = users == null ? 0 : users.getUserCount(); i < count; i++) {
            CmmUser user = users.getUserAt(i);
            // Null entries are skipped, and the local user is dropped by comparing node ids. When
            // no local user is known, every user is kept.
            if (user != null && (myself == null || user.getNodeId() != myself.getNodeId())) {
                items.add(new ChooseReportParticipantItem(user));
            }
        }
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // getUserId returns the user's node id, so the chosen set is looked up by node id. The
        // state is set on every call because recycled rows would otherwise keep the previous
        // user's mark.
        row.setActivated(ZmInMeetingReportMgr.getInstance().getUserCtrl().getChosenUsersSet()
                .contains(getItem(position).getUserId()));
        return row;
    }
}
