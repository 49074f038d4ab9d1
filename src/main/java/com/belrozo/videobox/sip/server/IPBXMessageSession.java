/*
 * Exposes one phone message session held by the native engine, addressed by the handle given at
 * construction. The getters for contact, extension, files, messages and engagement fetch
 * serialized protobuf bytes from the engine and parse them. They turn empty answers and parse
 * errors into null. The other methods pass plain values, objects or JSON straight through.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class IPBXMessageSession {
    private native byte[] getContactImpl(long nativeHandle);
    private native Object getEngagedDataImpl(long nativeHandle);
    private native byte[] getExtensionImpl(long nativeHandle);
    private native byte[] getFileByIdImpl(long nativeHandle, String fileId);
    private native byte[] getFileByMessageIdImpl(long nativeHandle, String messageId);
    private native Object getGroupInfoImpl(long nativeHandle);
    private native byte[] getMessageByIdImpl(long nativeHandle, String text);
    private native String getMessageDataImpl(long nativeHandle);
    private native int getNotificationSettingImpl(long nativeHandle);
    private native byte[] getSessionEngagedImpl(long nativeHandle);
    private native int getSessionStateImpl(long nativeHandle);
    private native void setMessageDataImpl(long nativeHandle, String json);

    /**
     * The engine's handle for this session. No code here changes it after construction, and every
     * call passes it back to the engine.
     */
    private long mNativeHandle;

    public IPBXMessageSession(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public PhoneProtos.PBXMessageContact getContact() {
        byte[] data = getContactImpl(mNativeHandle);
        // Null and zero-length results both mean the engine has nothing to return. Returning
        // before parseFrom matters because protobuf would parse an empty array into a default
        // message rather than fail.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXMessageContact.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the engine's object without a cast. Its runtime type is decided on the native side.
     */
    public Object getEngagedData() {
        return getEngagedDataImpl(mNativeHandle);
    }

    public PhoneProtos.PBXExtension getExtension() {
        byte[] data = getExtensionImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXExtension.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks up a file by its own id, whereas getFileByMessageId looks one up by the id of the
     * message that carries it. Both follow the same null rules as getContact.
     */
    public PhoneProtos.PBXFile getFileById(String fileId) {
        byte[] data = getFileByIdImpl(mNativeHandle, fileId);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXFile.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public PhoneProtos.PBXFile getFileByMessageId(String messageId) {
        byte[] data = getFileByMessageIdImpl(mNativeHandle, messageId);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXFile.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public Object getGroupInfo() {
        return getGroupInfoImpl(mNativeHandle);
    }

    /**
     * The parameter is the id of the message to fetch. The result follows the same
     * null-on-empty-or-bad-bytes rule as the other getters.
     */
    public PhoneProtos.PBXMessage getMessageById(String text) {
        byte[] data = getMessageByIdImpl(mNativeHandle, text);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXMessage.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String getMessageData() {
        return getMessageDataImpl(mNativeHandle);
    }

    public int getNotificationSetting() {
        return getNotificationSettingImpl(mNativeHandle);
    }

    public PhoneProtos.PBXSessionEngaged getSessionEngaged() {
        byte[] data = getSessionEngagedImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PhoneProtos.PBXSessionEngaged.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the state code straight from the engine, with no mapping on this side.
     */
    public int getSessionState() {
        return getSessionStateImpl(mNativeHandle);
    }

    /**
     * Hands the JSON string to the engine as is; nothing here validates it.
     */
    public void setMessageData(String json) {
        setMessageDataImpl(mNativeHandle, json);
    }
}
