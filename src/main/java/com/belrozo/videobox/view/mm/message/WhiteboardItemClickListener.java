package com.belrozo.videobox.view.mm.message;

import com.belrozo.videobox.view.mm.MMZoomFile;

/** Receives the clicks on a whiteboard file shown in a message. */
public interface WhiteboardItemClickListener {
    /**
     * Gets the whiteboard file the user tapped.
     */
    void onItemClick(MMZoomFile zoomFile);

    void onItemLongClick(MMZoomFile zoomFile);
}
