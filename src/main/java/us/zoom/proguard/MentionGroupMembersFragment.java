/*
 * Opens the member list through SimpleActivity with the session and group ids as arguments. The
 * view here only inflates the layout and makes the back button finish the fragment.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.videomeetings.R;

/**
 * The members of one mention group of a channel ("sessionId", "groupId" arguments); on tablets it
 * is shown as SessionInfoDialog.
 */
public class MentionGroupMembersFragment extends ZMDialogFragment {

    public static void show(Fragment fragment, String sessionId, String groupId) {
        // No screen opens without a fragment or a session id. groupId is not checked and is passed
        // as it is, even if null.
        if (fragment == null || StringUtils.isEmpty(sessionId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putString("groupId", groupId);
        SimpleActivity.show(fragment, MentionGroupMembersFragment.class.getName(), bundle, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_mention_group_members, container, false);
        view.findViewById(R.id.btnBack).setOnClickListener(v -> finishFragment(true));
        return view;
    }
}
