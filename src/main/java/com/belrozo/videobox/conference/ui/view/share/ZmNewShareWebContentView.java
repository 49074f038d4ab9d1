/*
 * Opens a web share's page in the shared web view, and refuses a null or empty address by
 * returning false before anything is loaded.
 */
package com.belrozo.videobox.conference.ui.view.share;

import android.content.Context;
import android.text.TextUtils;

/** The shared web page of a web share. */
public class ZmNewShareWebContentView extends ZmBaseShareWebContentView {
    public ZmNewShareWebContentView(Context context) {
        super(context);
    }

    /** Opens the page at url; false for an empty address. */
    public boolean loadContent(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        loadUrl(url);
        return true;
    }
}
