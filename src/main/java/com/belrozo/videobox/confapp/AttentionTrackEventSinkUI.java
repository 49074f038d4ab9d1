/*
 * Fans attention-tracking events out to registered listeners through one shared, eagerly created
 * instance. Callers register an IAttentionTrackEventSinkUIListener with addListener and drop it
 * with removeListener. Each private Impl method reads the current list and calls the matching
 * listener method on every entry.
 */
package com.belrozo.videobox.confapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class AttentionTrackEventSinkUI {
    /**
     * Implemented outside Java through JNI; clearInstance calls it and leaves the Java listener
     * list untouched.
     */
    private native void clearInstanceImpl();

    private final ListenerList mAttentionTrackEventSinkUIListenerList = new ListenerList();

    private static final AttentionTrackEventSinkUI instance = new AttentionTrackEventSinkUI();

    public static AttentionTrackEventSinkUI getInstance() {
        return instance;
    }

    public void addListener(IAttentionTrackEventSinkUIListener listener) {
        mAttentionTrackEventSinkUIListenerList.add(listener);
    }

    public void clearInstance() {
        clearInstanceImpl();
    }

    public void removeListener(IAttentionTrackEventSinkUIListener listener) {
        mAttentionTrackEventSinkUIListenerList.remove(listener);
    }

    /**
     * Every entry can be cast because the list is private and only addListener, which takes this
     * interface, adds to it. An exception thrown by one listener ends the loop, and the remaining
     * listeners are not called.
     */
    private void OnConfAttentionTrackStatusChangedImpl(boolean disabled) {
        IListener[] listeners = mAttentionTrackEventSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IAttentionTrackEventSinkUIListener) listener).OnConfAttentionTrackStatusChanged(disabled);
            }
        }
    }

    private void OnUserAttentionStatusChangedImpl(int userID, boolean disabled) {
        IListener[] listeners = mAttentionTrackEventSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IAttentionTrackEventSinkUIListener) listener).OnUserAttentionStatusChanged(userID, disabled);
            }
        }
    }
    public interface IAttentionTrackEventSinkUIListener extends IListener {
        void OnConfAttentionTrackStatusChanged(boolean disabled);
        void OnUserAttentionStatusChanged(int userID, boolean disabled);
    }

    /**
     * No-op adapter, so a caller can override only the callback it needs.
     */
    public static class SimpleAttentionTrackEventSinkUIListener implements IAttentionTrackEventSinkUIListener {
        public void OnConfAttentionTrackStatusChanged(boolean disabled) { }
        public void OnUserAttentionStatusChanged(int userID, boolean disabled) { }
    }
}
