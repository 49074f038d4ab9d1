package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrozo.videobox.confapp.meeting.PromoteOrDowngradeItem;

/**
 * The video menu's promote step: an attendee's promotion is first asked about (to the webinar or
 * its backstage); once chosen, the menu closes. The pending attendee survives a restart of the menu.
 */
public class PromoteDowngradeHandler implements PromoteBackstageDialog.PromoteCallback {
    /**
     * Bundle key for the pending attendee; only the name is saved, not the whole item.
     */
    private static final String KEY_PENDING_NAME = "promote_pending_name";
    private final DialogFragment host;
    @Nullable
    private PromoteOrDowngradeItem pendingItem;

    public PromoteDowngradeHandler(DialogFragment host) {
        this.host = host;
    }

    /**
     * Unconfirmed: remember the attendee and ask, and the dialog answers through onPromote.
     * Confirmed: forget it and close the host menu.
     */
    public void handle(PromoteOrDowngradeItem item, boolean confirmed) {
        if (!confirmed) {
            pendingItem = item;
            PromoteBackstageDialog.show(host.getActivity(), item, this);
            return;
        }
        pendingItem = null;
        host.dismiss();
    }

    @Override
    public void onPromote(@NonNull PromoteOrDowngradeItem item) {
        handle(item, true);
    }

    /**
     * Writes nothing when no promotion is pending.
     */
    public void saveState(Bundle outState) {
        if (pendingItem != null) {
            outState.putString(KEY_PENDING_NAME, pendingItem.getmName());
        }
    }

    /**
     * Rebuilds the pending item from the saved name alone; the dialog is not shown again here.
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PENDING_NAME)) {
            pendingItem = new PromoteOrDowngradeItem(savedInstanceState.getString(KEY_PENDING_NAME));
        }
    }
}
