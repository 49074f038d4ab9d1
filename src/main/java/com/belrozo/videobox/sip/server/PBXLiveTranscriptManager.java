/*
 * Keeps a map from call id to that call's latest transcript list and a list of listeners, and
 * passes engine events on to every listener. A transcript update replaces the cached list for its
 * call and a call end removes it, so getTranscriptions answers with the last update or null.
 * Readiness, engine type and stopping go straight to the engine by call id.
 */
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.proguard.TranscriptionItem;

/**
 * The engine's live transcription of PBX calls: its state per call, and its events handed on to
 * the listeners (each listener picks its own call). The last transcript the engine sent for a call
 * is kept for screens that open later.
 */
public class PBXLiveTranscriptManager {
    private native int getAsrEngineTypeImpl(String callId);
    private native boolean isLiveTranscriptReadyImpl(String callId);
    private native void stopLiveTranscriptImpl(String callId);

    public interface LiveTranscriptListener extends IListener {
        void OnCallTerminate(String callId, int reason);

        void OnLiveTranscriptionResult(String callId, PhoneProtos.CmmSIPCallLiveTranscriptionResultProto result);

        void onTranscriptionsUpdated(String callId, List<TranscriptionItem> transcriptions);

        void onLiveTranscriptReadyChanged(boolean isReady);
    }

    private static final PBXLiveTranscriptManager instance = new PBXLiveTranscriptManager();

    /**
     * Every listener receives every event for every call. addListener ignores its callId, so each
     * listener must compare the callId of an event with the call it follows.
     */
    private final ListenerList listeners = new ListenerList();
    /**
     * Lists are stored as they arrive, not copied, and are replaced whole on each update.
     */
    private final Map<String, List<TranscriptionItem>> transcriptions = new HashMap<>();

    public static PBXLiveTranscriptManager getInstance() {
        return instance;
    }

    public void addListener(String callId, LiveTranscriptListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LiveTranscriptListener listener) {
        listeners.remove(listener);
    }

    public int getAsrEngineType(String callId) {
        return getAsrEngineTypeImpl(callId);
    }

    public boolean isLiveTranscriptReady(String callId) {
        return isLiveTranscriptReadyImpl(callId);
    }

    /**
     * Returns null both for a call that never had an update and for one that has ended.
     */
    public List<TranscriptionItem> getTranscriptions(String callId) {
        return transcriptions.get(callId);
    }

    public void stopLiveTranscript(String callId) {
        stopLiveTranscriptImpl(callId);
    }

    // Engine events.
    private void OnCallTerminateImpl(String callId, int reason) {
        // The cache entry is removed before listeners run, so a listener that calls
        // getTranscriptions here already gets null.
        transcriptions.remove(callId);
        for (IListener listener : listeners.getAll()) {
            ((LiveTranscriptListener) listener).OnCallTerminate(callId, reason);
        }
    }

    /**
     * A failed parse returns before any listener runs. Unlike transcript updates, results are not
     * cached, so a listener added later never sees earlier results.
     */
    private void OnLiveTranscriptionResultImpl(String callId, byte[] result) {
        PhoneProtos.CmmSIPCallLiveTranscriptionResultProto proto;
        try {
            proto = PhoneProtos.CmmSIPCallLiveTranscriptionResultProto.parseFrom(result);
        } catch (Exception e) {
            return;
        }
        for (IListener listener : listeners.getAll()) {
            ((LiveTranscriptListener) listener).OnLiveTranscriptionResult(callId, proto);
        }
    }

    private void onTranscriptionsUpdatedImpl(String callId, List<TranscriptionItem> items) {
        transcriptions.put(callId, items);
        for (IListener listener : listeners.getAll()) {
            ((LiveTranscriptListener) listener).onTranscriptionsUpdated(callId, items);
        }
    }

    /**
     * Carries no call id, so every listener receives it whatever call it follows.
     */
    private void onLiveTranscriptReadyChangedImpl(boolean isReady) {
        for (IListener listener : listeners.getAll()) {
            ((LiveTranscriptListener) listener).onLiveTranscriptReadyChanged(isReady);
        }
    }
}
