package us.zoom.proguard;

import android.content.Context;

import java.util.Collection;

/**
 * Participant list of a webinar with a green room: the webinar lists, emptied of users who left
 * the green room in bulk.
 */
public class GRPListScene extends WebinarPListScene {
    public GRPListScene(Context context) {
        super(context);
    }

    /**
     * An empty collection removes nothing but still notifies.
     */
    public void removeUsers(Collection<Long> userIds) {
        for (Long userId : userIds) {
            removeUserById(userId);
        }
        // One notify after all removals, not one per user.
        notifyDataSetChanged();
    }

    public void refreshPanel() {
        refreshAttendees();
        notifyDataSetChanged();
    }
}
