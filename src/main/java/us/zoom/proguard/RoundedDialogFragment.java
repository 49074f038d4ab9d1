/*
 * Lists the groups that have their own notification setting and opens one on tap. onResume
 * rebuilds the list every time the screen returns: it reads the group ids from the notification
 * setting manager and resolves each one through the messenger. groupIds is kept in the same order
 * as the shown names, so a tapped position maps to its id. openGroup shows a dialog when this
 * fragment is itself shown as a dialog, and opens a full settings screen otherwise.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.mm.NotificationSettingMgr;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification exception groups screen ("MMNotificationExceptionGroupsSettingsFragment"): the
 * groups that the engine keeps a notification setting of their own for, by name; a tap opens that
 * group's notification settings. Back, close and cancel leave it.
 */
public class RoundedDialogFragment extends ZMDialogFragment implements View.OnClickListener {
    private NotificationExceptionGroupsSettingsBinding binding;
    /**
     * Parallel to the adapter's names: row i of the list is groupIds.get(i).
     */
    private final List<String> groupIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NotificationExceptionGroupsSettingsBinding.inflate(inflater, container, false);
        binding.btnBack.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> openGroup(groupIds.get(position)));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationSettingMgr mgr = ChatSessionHelper.getNotificationSettingMgr();
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // If either the manager or the messenger is missing, the list is shown empty.
        List<String> ids = mgr == null ? null : mgr.getExceptionGroups();
        List<String> names = new ArrayList<>();
        // Cleared before refilling so that positions from an earlier resume do not linger.
        groupIds.clear();
        if (ids != null && messenger != null) {
            for (String groupId : ids) {
                ZoomGroup group = messenger.getGroupById(groupId);
                // Ids the messenger cannot resolve are left out of both lists, so positions stay
                // aligned; e.g. ids [a, b, c] with b unknown give two rows, a and c.
                if (group != null) {
                    groupIds.add(groupId);
                    names.add(group.getGroupName());
                }
            }
        }
        // A fresh adapter is set on each resume, so the rows match the group list as read just
        // now.
        binding.listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }

    private void openGroup(String groupId) {
        if (getShowsDialog()) {
            // In dialog mode the group settings open as another dialog, keyed by this class's name
            // and the group id.
            NotificationGroupSettingsDialogFragment.show(getFragmentManagerByType(1), getClass().getName(), groupId, 0, 0);
        } else {
            Bundle args = new Bundle();
            // On the full-screen path the group id is passed under "sessionId" to the settings
            // screen.
            args.putString("sessionId", groupId);
            SimpleActivity.show(this, ZmBaseSettingsDialogFragment.class.getName(), args, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // All three buttons do the same thing, so the clicked view is not checked.
        finishFragment(true);
    }
}
