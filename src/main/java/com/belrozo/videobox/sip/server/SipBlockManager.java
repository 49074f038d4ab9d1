package com.belrozo.videobox.sip.server;

import java.util.ArrayList;
import us.zoom.core.data.ListenerList;
import us.zoom.proguard.SipPhoneNumber;

public class SipBlockManager {
    private native boolean blockNumberImpl(SipPhoneNumber sipPhoneNumber);
    private native boolean deleteMediaFileImpl(String text);
    private native void deleteOwnerItemsImpl(ArrayList<String> arrayList);
    private native void requestAttachmentDownloadImpl(String text);
    private native void requestMediaFileDownloadImpl(String text);

    private final ListenerList mCallRepositoryListenerList = new ListenerList();

    private static final SipBlockManager instance = new SipBlockManager();

    public static SipBlockManager getInstance() {
        return instance;
    }

    public void addListener(ISIPCallRepositoryEventSinkListenerUI.CallRepositoryListener listener) {
        mCallRepositoryListenerList.add(listener);
    }

    public boolean blockNumber(SipPhoneNumber sipPhoneNumber) {
        return blockNumberImpl(sipPhoneNumber);
    }

    public boolean deleteMediaFile(String text) {
        return deleteMediaFileImpl(text);
    }

    public void deleteOwnerItems(ArrayList<String> arrayList) {
        deleteOwnerItemsImpl(arrayList);
    }

    public void removeListener(ISIPCallRepositoryEventSinkListenerUI.CallRepositoryListener listener) {
        mCallRepositoryListenerList.remove(listener);
    }

    public void requestAttachmentDownload(String text) {
        requestAttachmentDownloadImpl(text);
    }

    public void requestMediaFileDownload(String text) {
        requestMediaFileDownloadImpl(text);
    }
}
