package com.belrozo.videobox.ptapp;

public class MentionGroupMgrUI {
    private native void addListenerImpl(MentionGroupUICallback mentionGroupCallback);
    private native void removeListenerImpl(MentionGroupUICallback mentionGroupCallback);

    private static final MentionGroupMgrUI instance = new MentionGroupMgrUI();

    public static MentionGroupMgrUI getInstance() {
        return instance;
    }

    public void addListener(MentionGroupUICallback mentionGroupCallback) {
        addListenerImpl(mentionGroupCallback);
    }

    public void removeListener(MentionGroupUICallback mentionGroupCallback) {
        removeListenerImpl(mentionGroupCallback);
    }

    public static class MentionGroupUICallback {
    }
}
