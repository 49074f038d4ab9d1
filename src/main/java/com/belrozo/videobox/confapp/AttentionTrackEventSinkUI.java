package com.belrozo.videobox.confapp;

public class AttentionTrackEventSinkUI {
    private native void addListenerImpl(IAttentionTrackEventSinkUIListener attentionTrackListener);
    private native void clearInstanceImpl();
    private native void removeListenerImpl(IAttentionTrackEventSinkUIListener attentionTrackListener);

    private static final AttentionTrackEventSinkUI instance = new AttentionTrackEventSinkUI();

    public static AttentionTrackEventSinkUI getInstance() {
        return instance;
    }

    public void addListener(IAttentionTrackEventSinkUIListener attentionTrackListener) {
        addListenerImpl(attentionTrackListener);
    }

    public void clearInstance() {
        clearInstanceImpl();
    }

    public void removeListener(IAttentionTrackEventSinkUIListener attentionTrackListener) {
        removeListenerImpl(attentionTrackListener);
    }

    public interface IAttentionTrackEventSinkUIListener {
    }

    public static class SimpleAttentionTrackEventSinkUIListener {
    }
}
