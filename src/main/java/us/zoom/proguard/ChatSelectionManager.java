package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The chats picked in a multi-select list (TempChatUtils.toggleChatSelection): the jids picked,
 * and whether a jid may be picked (a blocked contact may not).
 */
public class ChatSelectionManager {
    /**
     * One shared instance, so every screen that toggles a chat reads and changes the same
     * selection.
     */
    private static final ChatSelectionManager INSTANCE = new ChatSelectionManager();

    /**
     * Keeps jids in the order they were picked; adding a jid already picked keeps its first
     * position and adds no second entry.
     */
    private final Set<String> selected = new LinkedHashSet<>();

    public static ChatSelectionManager getInstance() {
        return INSTANCE;
    }

    public boolean isSelectionEnabled() {
        // Always true: selection is never turned off here.
        return true;
    }

    public boolean isSelected(String jid) {
        return selected.contains(jid);
    }

    public boolean isBlocked(String jid) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // With no messenger available, no jid counts as blocked.
        return messenger != null && messenger.blockUserIsBlocked(jid);
    }

    public void addSelection(String jid) {
        selected.add(jid);
    }

    public void removeSelection(String jid) {
        selected.remove(jid);
    }

    /** Nothing listens to selection changes yet. */
    public void notifySelectionChanged(String jid) {
    }

    /** Nothing listens to selection changes yet. */
    public void notifyItemAdded(String jid) {
    }
}
