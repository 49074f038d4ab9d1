package com.belrozo.videobox.view.mm;

import com.belrozo.cmmlib.AppUtil;

import java.io.File;

/** Where the chat's downloads (stickers, link preview images) go, and the file name of each. */
public class StickerFileNameHelper {
    private static final StickerFileNameHelper instance = new StickerFileNameHelper();
    private final java.util.Set<String> pendingRequests = new java.util.HashSet<>();

    public static StickerFileNameHelper getInstance() {
        return instance;
    }

    /** Whether a download or send request of the chat's files is still waiting for its answer. */
    public boolean isRequestPending(String reqId) {
        return reqId != null && pendingRequests.contains(reqId);
    }

    public static String getDownloadPath() {
        // All of the chat's downloads share this one directory under the app's data path.
        return AppUtil.getDataPath() + File.separator + "download";
    }

    /** The download path of a sticker: its file id keeps two stickers of one name apart. */
    public static String buildFileName(String fileId, String fileName) {
        // Only the last segment of fileName is kept: id "42" with "x/y.png" gives
        // download/42_y.png, and a null name gives download/42_.
        return getDownloadPath() + File.separator + fileId + "_" + (fileName == null ? "" : new File(fileName).getName());
    }
}
