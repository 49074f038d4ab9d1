package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

/** The account's selected chat emoji (used when only selected emoji are allowed in chat). */
public class SelectedEmojiUtils {
    public static boolean isSelectedEmoji(String emoji) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // With no messenger, every emoji counts as not selected.
        return messenger != null && messenger.isSelectedChatEmoji(emoji);
    }
}
