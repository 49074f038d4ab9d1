/*
 * Reads group_id from the arguments and looks the group up in the messenger. It sets the group
 * name as the title and lists each member's screen name in a plain one-line ArrayAdapter list.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * A group's page (argument "group_id"): the group's name and the members that the messenger
 * holds for it.
 */
public class MMGroupFragment extends ZMDialogFragment {
    public static final String DIALOG_TAG = "MMGroupFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_group_members, container, false);
        view.findViewById(R.id.btnBack).setOnClickListener(v -> finishFragment(true));
        // With no argument bundle, no id or no messenger, the group stays null. The page then
        // shows an empty list under the layout's own title.
        String groupId = getArguments() == null ? null : getArguments().getString("group_id");
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomGroup group = messenger == null || groupId == null ? null : messenger.getGroupById(groupId);
        List<String> members = new ArrayList<>();
        if (group != null) {
            ((TextView) view.findViewById(R.id.txtTitle)).setText(group.getGroupName());
            // Members are read by index up to the group's buddy count. Null entries are skipped,
            // so the list can be shorter than that count.
            for (int i = 0; i < group.getBuddyCount(); i++) {
                ZoomBuddy buddy = group.getBuddyAt(i);
                if (buddy != null) {
                    members.add(buddy.getScreenName());
                }
            }
        }
        ((ListView) view.findViewById(R.id.listView)).setAdapter(
                new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, members));
        return view;
    }
}
