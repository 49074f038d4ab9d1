/*
 * Keeps weak references to preview layouts keyed by string. It forwards messenger events about
 * deleted, edited or revoked messages and about group actions to each cached layout that is a
 * PreviewDeepLinkView. Events arrive only while the listener is registered, so registerListener
 * and unregisterListener mark the period in which cached views receive updates.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.view.mm.message.PreviewDeepLinkView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreviewDeepLinkCache {

    /**
     * Static and concurrent, so all callers share one cache. Weak values let a layout be collected
     * while it is still listed; such an entry stays until it is removed or evicted.
     */
    private static final Map<String, WeakReference<LinearLayout>> previewCache = new ConcurrentHashMap<>();

    public static WeakReference<LinearLayout> removeCachedPreview(String key) {
        // An empty or null key gives null, the same result as an absent key.
        if (StringUtils.isEmptyOrNull(key) || !previewCache.containsKey(key)) {
            return null;
        }
        return previewCache.remove(key);
    }

    public static void registerListener() {
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerUIListener);
    }

    public static void cachePreview(String key, WeakReference<LinearLayout> linearLayout) {
        if (StringUtils.isEmptyOrNull(key) || linearLayout == null) {
            return;
        }
        // Removing first means a re-cached key is inserted fresh and does not count toward the
        // size check below.
        previewCache.remove(key);
        // Keeps the cache small by dropping one entry once it holds more than 50.
        if (previewCache.size() > 50) {
            // The map keeps no insertion order, so the dropped entry is whichever the iterator
            // yields first. With 51 entries one goes and the put brings the count back to 51. At
            // 50 nothing goes and the put makes 51, so the cache settles at 51.
            previewCache.remove(previewCache.entrySet().iterator().next().getKey());
        }
        previewCache.put(key, linearLayout);
    }

    public static void unregisterListener() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerUIListener);
    }

    private static void notifyPreviewLayouts(String groupId, String messageId, boolean isDelete, boolean isDismiss, GroupAction action) {
        for (Map.Entry<String, WeakReference<LinearLayout>> entry : previewCache.entrySet()) {
            // A collected layout yields null, which fails the instanceof test and is skipped.
            LinearLayout layout = entry.getValue().get();
            if (layout instanceof PreviewDeepLinkView) {
                ((PreviewDeepLinkView) layout).onGroupChanged(groupId != null ? groupId : "", messageId == null ? "" : messageId, isDelete, isDismiss, action);
            }
        }
    }

    /**
     * Deletions, revocations and file deletions pass isDelete true. An edit passes both flags
     * false, so a view can tell a changed message from a removed one.
     */
    private static final SimpleZoomMessengerUIListener messengerUIListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void Indicate_MessageDeleted(String sessionId, String messageId) {
            notifyPreviewLayouts(sessionId, messageId, true, false, null);
        }

        @Override
        public void Indicate_EditMessageResultIml(String reqId, String sessionId, String messageId, long serverTime, long editTime, boolean isOwner) {
            notifyPreviewLayouts(sessionId, messageId, false, false, null);
        }

        @Override
        public void Indicate_RevokeMessageResult(String reqId, String sessionId, String messageId, String revokedMessageId, long serverTime, long revokeTime, boolean isOwner, List<String> list, Bundle bundle) {
            notifyPreviewLayouts(sessionId, messageId, true, false, null);
        }

        @Override
        public void Indicate_FileMessageDeleted(String sessionId, String messageId) {
            notifyPreviewLayouts(sessionId, messageId, true, false, null);
        }

        @Override
        public void onGroupAction(int result, GroupAction action, String extra) {
            // A group action carries no message id, so an empty one is sent and the dismiss flag
            // is set instead of delete.
            notifyPreviewLayouts(action.getGroupId(), "", false, true, action);
        }
    };
}
