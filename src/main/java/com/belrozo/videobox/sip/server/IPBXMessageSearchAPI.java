/*
 * Asks the engine, through the handle given at construction, for a file by its session, message
 * and web file ids, and decodes the returned bytes into a PBXFile.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class IPBXMessageSearchAPI {
    private native byte[] searchFileImpl(long nativeHandle, String sessionId, String messageId, String webFileId);

    private long mNativeHandle;

    public IPBXMessageSearchAPI(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public PhoneProtos.PBXFile searchFile(String sessionId, String messageId, String webFileId) {
        byte[] data = searchFileImpl(mNativeHandle, sessionId, messageId, webFileId);
        // Null or empty bytes mean no match, and a parse failure also gives null, so callers see
        // null for any miss.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXFile.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }
}
