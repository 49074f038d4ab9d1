package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

/** Whether the contact groups' member counts can be refreshed, as the messenger says. */
public class ContactCountHelper {
    public static boolean isCountRefreshEnabled() {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // Without a messenger the answer is false.
        return messenger != null && messenger.isContactCountRefreshEnabled();
    }
}
