package com.belrozo.videobox.view.bookmark;

import android.os.Bundle;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.proguard.BookmarkListFragment;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Opens the share bookmarks list; the bookmark picked comes back to the activity under the request
 * code, its address as "bookmark_url".
 */
public class BookmarkLauncher {
    public static void showForResult(ZMActivity activity, Bundle args, int requestCode) {
        // Hosts the list fragment, named by class, in SimpleActivity, with args and requestCode
        // passed along.
        SimpleActivity.show(activity, BookmarkListFragment.class.getName(), args, requestCode);
    }
}
