package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.view.bookmark.BookmarkItem;

import us.zoom.core.helper.ZMLog;

/**
 * The share bookmarks, kept by the meeting engine; adding or editing one answers with an
 * UpdateBookMarkListResult (result 2: refused, the screen stays open with a tip).
 */
public class BookmarkController {
    private static final String TAG = "ZmBookmarkController";

    private native byte[] addBookmarkImpl(String name, String url);

    private native byte[] updateBookmarkImpl(int position, String name, String url);

    private native String getBookmarkNameImpl(int position);

    private native String getBookmarkUrlImpl(int position);

    private native void onBookmarkListPushImpl();

    /** The main process sent a changed bookmark list; the engine reloads it. */
    public void onBookmarkListPush() {
        onBookmarkListPushImpl();
    }

    /**
     * item must not be null. Its name and address go to the engine unchanged.
     */
    public PTAppProtos.UpdateBookMarkListResult addBookmark(BookmarkItem item) {
        return parseResult(addBookmarkImpl(item.getItemName(), item.getItemUrl()));
    }

    public PTAppProtos.UpdateBookMarkListResult updateBookmark(int position, BookmarkItem item) {
        return parseResult(updateBookmarkImpl(position, item.getItemName(), item.getItemUrl()));
    }

    /** Null when there is no bookmark at the position. */
    public BookmarkItem getBookmark(int position) {
        String url = getBookmarkUrlImpl(position);
        // The address decides whether a bookmark exists. The name is fetched only once an address
        // is found.
        return url == null ? null : new BookmarkItem(getBookmarkNameImpl(position), url);
    }

    /**
     * Returns null for no answer, an empty answer, or bytes that fail to parse. A parse failure is
     * logged, not thrown.
     */
    private static PTAppProtos.UpdateBookMarkListResult parseResult(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.UpdateBookMarkListResult.parseFrom(data);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "parse UpdateBookMarkListResult failed");
            return null;
        }
    }
}
