/*
 * Fronts a native file-storage integration through one handle. It builds direct and download
 * links, asks for the correct link for a direct link, reads root-node info either by request or
 * from a cache, reports the current storage type and the supported types, and fetches share info
 * or deletes files. Requests that take a protobuf parameter serialize it to bytes before the
 * native call, and the cached root-node read parses native bytes back into a protobuf.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.PTAppProtos;

public class EmbeddedFileIntegrationMgr {
    private native String createDirectLinkImpl(long nativeHandle, String groupId, String chatLink);
    private native String createDownloadLinkImpl(long nativeHandle, String sessionId, String fileId);
    private native String getCorrectLinkImpl(long nativeHandle, String directLink);
    private native String getRootNodeInfoImpl(long nativeHandle, String text);
    private native byte[] getRootNodeInfoFromCacheImpl(long nativeHandle, String text);
    private native int currentFileStorageTypeImpl(long nativeHandle);
    private native String getShareInfoImpl(long nativeHandle, byte[] param);
    private native String deleteFileImpl(long nativeHandle, byte[] param);
    private native String getFileStorageSupportedTypesImpl(long nativeHandle);

    private long mNativeHandle;

    public EmbeddedFileIntegrationMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String createDirectLink(String groupId, String chatLink) {
        return createDirectLinkImpl(mNativeHandle, groupId, chatLink);
    }

    public String createDownloadLink(String sessionId, String fileId) {
        return createDownloadLinkImpl(mNativeHandle, sessionId, fileId);
    }

    public String getCorrectLink(String directLink) {
        return getCorrectLinkImpl(mNativeHandle, directLink);
    }

    /** Asks for the session's root node; returns the request id that the result comes back with. */
    public String getRootNodeInfo(String text) {
        return getRootNodeInfoImpl(mNativeHandle, text);
    }

    /**
     * Null, an empty array and bytes that fail to parse all give null, so a null result doesn't
     * say which happened; unlike getRootNodeInfo, no request id is involved.
     */
    public PTAppProtos.FileStorageRootNodeInfo getRootNodeInfoFromCache(String text) {
        byte[] data = getRootNodeInfoFromCacheImpl(mNativeHandle, text);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.FileStorageRootNodeInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public int currentFileStorageType() {
        return currentFileStorageTypeImpl(mNativeHandle);
    }

    /**
     * param.toByteArray() runs first, so a null param throws NullPointerException before the
     * native side is reached; deleteFile follows the same order.
     */
    public String getShareInfo(PTAppProtos.FileStorageGetShareInfoParam param) {
        return getShareInfoImpl(mNativeHandle, param.toByteArray());
    }

    public String deleteFile(PTAppProtos.FileStorageDeleteFileParam param) {
        return deleteFileImpl(mNativeHandle, param.toByteArray());
    }

    public String getFileStorageSupportedTypes() {
        return getFileStorageSupportedTypesImpl(mNativeHandle);
    }
}
