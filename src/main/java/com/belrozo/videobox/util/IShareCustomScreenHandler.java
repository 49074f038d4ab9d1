package com.belrozo.videobox.util;

import android.content.Context;

/** An app's own share source in the share menu (named by configuration): its menu label. */
public interface IShareCustomScreenHandler {
    /**
     * Returns the label this share source shows in the share menu.
     */
    String getShareCustomScreenName(Context context);
}
