package com.belrozo.videobox.view.mm.message;

import com.belrozo.videobox.view.mm.MMZoomFile;

/** A tap and a long press on one file of a message with several files or images. */
public interface MultiFileClickListener {
    /**
     * Gets the one file tapped among the message's files.
     */
    void onItemClick(MMZoomFile file);

    void onItemLongClick(MMZoomFile file);
}
