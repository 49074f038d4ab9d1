/*
 * Shows, on a screen hosted by `SimpleActivity`, the meeting users who are view-only but may talk.
 * The list is built once when the view is created, from the current conference user list. Each
 * matching user is wrapped as a `ConfChatAttendeeInfo` and handed to a `WebinarAttendeeAdapter`.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.plist.adapter.WebinarAttendeeAdapter;

import java.util.ArrayList;

import us.zoom.proguard.ConfChatAttendeeInfo;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.uicommon.activity.ZMActivity;

/** The webinar's attendees who may talk, on a screen of their own. */
public class QAWebinarAttendeeListFragment extends Fragment {
    /**
     * Opens the screen with empty arguments; the request code comes back to `activity` when the
     * screen returns a result.
     */
    public static void show(ZMActivity activity, int requestCode) {
        SimpleActivity.show(activity, QAWebinarAttendeeListFragment.class.getName(), new Bundle(), requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        WebinarAttendeeAdapter adapter = new WebinarAttendeeAdapter(inflater.getContext());
        ArrayList<ConfChatAttendeeInfo> attendees = new ArrayList<>();
        // The list is read only here, so users who join or change later do not appear until the
        // view is recreated.
        CmmUserList users = ConfInstMgr.getInstance().getCurrentUserList();
        // A missing user list gives a count of 0, and the screen shows an empty list.
        for (int i = 0, count = users == null ? 0 : users.getUserCount(); i < count; i++) {
            CmmUser user = users.getUserAt(i);
            // Null entries and users who cannot talk are skipped.
            if (user != null && user.isViewOnlyUserCanTalk()) {
                attendees.add(new ConfChatAttendeeInfo(user));
            }
        }
        adapter.addItems(attendees);
        adapter.refreshList();
        list.setAdapter(adapter);
        return list;
    }
}
