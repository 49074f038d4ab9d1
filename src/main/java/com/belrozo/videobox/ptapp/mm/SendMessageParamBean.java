package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.ZMsgProtos;

public class SendMessageParamBean {
    private native void setBodyImpl(long nativeHandle, String body);
    private native void setE2EMessageFakeBodyImpl(long nativeHandle, String text);
    private native void setFileImpl(long nativeHandle, String path);
    private native void setFileIntegrationInfoImpl(long nativeHandle, byte[] shareInfo);
    private native void setMsgSubTypeImpl(long nativeHandle, int value);
    private native void setMsgTypeImpl(long nativeHandle, int value);
    private native void setSessionIDImpl(long nativeHandle, String sessionId);

    private long mNativeHandle;

    public SendMessageParamBean(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void setBody(String body) {
        setBodyImpl(mNativeHandle, body);
    }

    public void setE2EMessageFakeBody(String text) {
        setE2EMessageFakeBodyImpl(mNativeHandle, text);
    }

    public void setFile(String path) {
        setFileImpl(mNativeHandle, path);
    }

    public void setFileIntegrationInfo(ZMsgProtos.FileIntegrationShareInfo shareInfo) {
        setFileIntegrationInfoImpl(mNativeHandle, shareInfo.toByteArray());
    }

    public void setMsgSubType(int value) {
        setMsgSubTypeImpl(mNativeHandle, value);
    }

    public void setMsgType(int value) {
        setMsgTypeImpl(mNativeHandle, value);
    }

    public void setSessionID(String sessionId) {
        setSessionIDImpl(mNativeHandle, sessionId);
    }
}
