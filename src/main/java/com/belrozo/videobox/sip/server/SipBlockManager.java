package com.belrozo.videobox.sip.server;

import java.util.ArrayList;
import us.zoom.core.data.ListenerList;
import us.zoom.proguard.SipPhoneNumber;

public class SipBlockManager {
    private native boolean blockNumberImpl(SipPhoneNumber bean, String reason);
    private native boolean deleteMediaFileImpl(String text, int value);
    private native void deleteOwnerItemsImpl(ArrayList<String> ids, boolean enable);
    private native void requestAttachmentDownloadImpl(String text, int value);
    private native void requestMediaFileDownloadImpl(String text, int value);

    private final ListenerList mCallRepositoryListenerList = new ListenerList();

    private static final SipBlockManager instance = new SipBlockManager();

    public static SipBlockManager getInstance() {
        return instance;
    }

    public void addListener(ISIPCallRepositoryEventSinkListenerUI.CallRepositoryListener listener) {
        mCallRepositoryListenerList.add(listener);
    }

    public boolean blockNumber(SipPhoneNumber bean, String reason) {
        return blockNumberImpl(bean, reason);
    }

    public boolean deleteMediaFile(String text, int value) {
        return deleteMediaFileImpl(text, value);
    }

    public void deleteOwnerItems(ArrayList<String> ids, boolean enable) {
        deleteOwnerItemsImpl(ids, enable);
    }

    public void removeListener(ISIPCallRepositoryEventSinkListenerUI.CallRepositoryListener listener) {
        mCallRepositoryListenerList.remove(listener);
    }

    public void requestAttachmentDownload(String text, int value) {
        requestAttachmentDownloadImpl(text, value);
    }

    public void requestMediaFileDownload(String text, int value) {
        requestMediaFileDownloadImpl(text, value);
    }
}
