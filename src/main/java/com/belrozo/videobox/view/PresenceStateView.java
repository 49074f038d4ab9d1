/*
 * Shows a presence icon for one contact, identified by the jid kept in mJid. setState stores the
 * jid from the given info and redraws at once; update and refresh redraw from the messenger's
 * current buddy data; reset forgets the contact and clears the image. Each redraw looks the buddy
 * up again, so the icon follows presence changes only when one of these methods is called.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.videomeetings.R;

/**
 * The small presence mark of a chat contact (available, away, busy, do not disturb), read from the
 * messenger for the contact set with setState and redrawn by refresh.
 */
public class PresenceStateView extends AppCompatImageView {
    /**
     * Null means no contact, and refresh then clears the icon.
     */
    @Nullable
    private String mJid;

    public PresenceStateView(Context context) {
        super(context);
    }

    public PresenceStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PresenceStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null info clears the jid, so the refresh that follows shows nothing.
     */
    public void setState(@Nullable ZmBuddyMetaInfo info) {
        mJid = info == null ? null : info.getJid();
        refresh();
    }

    /**
     * Unlike setState(null), this clears the image without asking the messenger.
     */
    public void reset() {
        mJid = null;
        setImageDrawable(null);
    }

    public void update() {
        refresh();
    }

    /** Presence 3 available, 2 busy (status 1: do not disturb), 1 away; anything else shows nothing. */
    public void refresh() {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // No messenger, no jid, or a jid the messenger doesn't know all clear the image rather
        // than leave an old icon showing.
        ZoomBuddy buddy = messenger == null || mJid == null ? null : messenger.getBuddyWithJID(mJid);
        if (buddy == null) {
            setImageDrawable(null);
            return;
        }
        switch (buddy.getPresence()) {
            case 3:
                setImageResource(R.drawable.zm_status_available_ondark);
                break;
            case 2:
                setImageResource(buddy.getPresenceStatus() == 1 ? R.drawable.zm_status_dnd_ondark : R.drawable.zm_status_busy_v2_ondark);
                break;
            case 1:
                setImageResource(R.drawable.zm_away_ondark);
                break;
            default:
                setImageDrawable(null);
        }
    }
}
