/*
 * Builds the list from the current meeting's user list, leaving out the local user. Each item
 * records whether that user is in the remove manager's chosen set, and each row is rendered by the
 * item itself.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.meeting.ZmRemoveParticipantMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.RemoveParticipantItem;

/** The other participants of the meeting, to choose whom to remove; chosen ones show a mark. */
public class ChooseRemoveParticipantAdapter extends SelectParticipantsAdapter {
    public ChooseRemoveParticipantAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    protected List<? extends BaseUserItem> loadItems() {
        List<RemoveParticipantItem> items = new ArrayList<>();
        CmmUserList users = ConfInstMgr.getInstance().getCurrentUserList();
        CmmUser myself = users == null ? null : users.getMyself();
        // A missing user list gives a count of 0, so the result is an empty list.
        for (int i = 0, count = users == null ? 0 : users.getUserCount(); i < count; i++) {
            CmmUser user = users.getUserAt(i);
            // Null entries are skipped. Comparing node ids drops the local user, and when no local
            // user is known, every user is kept.
            if (user != null && (myself == null || user.getNodeId() != myself.getNodeId())) {
                // The chosen state is read at the moment the list loads, so later changes to the
                // chosen set show only after the items are reloaded.
                items.add(new RemoveParticipantItem(user, ZmRemoveParticipantMgr.getInstance().getChosenUsersSet().contains(user.getNodeId())));
            }
        }
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because loadItems only ever creates RemoveParticipantItem entries.
        return ((RemoveParticipantItem) getItem(position)).getView(context, convertView);
    }
}
