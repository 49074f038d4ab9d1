package us.zoom.proguard;

import android.view.View;

/**
 * Told when a chat message preview card waiting to be sent is deleted from the compose box.
 */
public interface ChatMessageListener {
    /**
     * view is the deleted card's view; item and index identify the deleted preview.
     */
    void onDelete(View view, HyperLinkItemEntry item, int index);
}
