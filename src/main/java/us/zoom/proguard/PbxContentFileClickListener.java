package us.zoom.proguard;

import java.util.List;

/** Hears a tap on a file of a session's file list; the list passes the ids it shows. */
public interface PbxContentFileClickListener {
    /**
     * Lets the listener turn down a tap on fileId.
     */
    boolean shouldSkipFileClick(String fileId);

    void onPbxContentFileClick(String fileId, List<String> fileIds);
}
