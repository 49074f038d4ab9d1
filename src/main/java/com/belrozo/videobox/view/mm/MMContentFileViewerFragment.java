/*
 * Opens a chat message's downloaded file in another app. showAsActivity looks up the messenger,
 * then the session, then the message, then the file's local path, and does nothing if any step
 * yields null.
 */
package com.belrozo.videobox.view.mm;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.io.File;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.uicommon.activity.ZMActivity;

/** Shows a file of a chat message: the downloaded file opens in an app that views its type. */
public class MMContentFileViewerFragment {
    /**
     * Only sessionId, messageId and fileIndex shape the result; messageXmppId, fileWebId and
     * requestCode are not read here.
     */
    public static void showAsActivity(ZMActivity activity, String sessionId, @Nullable String messageXmppId,
            String messageId, long fileIndex, String fileWebId, int requestCode) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
        ZoomMessage message = session == null ? null : session.getMessageById(messageId);
        String path = message == null ? null : message.getLocalFilePath(fileIndex);
        if (path != null) {
            ZmMimeTypeUtils.openFile(activity, new File(path), true);
        }
    }
}
