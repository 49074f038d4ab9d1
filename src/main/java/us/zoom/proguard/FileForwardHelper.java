/*
 * Hands one file id and a list of chat ids to the messenger's file content manager in a single
 * call.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;

import java.util.ArrayList;

/** Forwards a chat file to other chats through the messenger's file manager. */
public class FileForwardHelper {
    /**
     * Shares the file with each chat in sessionIds; nothing happens without a file id, a chat or
     * the file manager.
     */
    public static void forward(FragmentManager fm, ArrayList<String> sessionIds, String webFileId, String text,
                               String fromSessionId, String threadId, Fragment fragment, int requestCode) {
        MMFileContentMgr fileMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        // The manager lookup can yield null, so it is checked along with the id and the list; an
        // empty list also stops here.
        if (fileMgr == null || StringUtils.isEmptyOrNull(webFileId) || sessionIds == null || sessionIds.isEmpty()) {
            return;
        }
        // One call covers every chat in the list.
        fileMgr.shareFile(webFileId, sessionIds);
    }
}
