/*
 * Broadcasts interpretation events to listeners held by one shared, eagerly created instance.
 * Callers register an IInterpretationSinkUIListener with addListener and unregister it with
 * removeListener. Each private Impl method reads the registered listeners and calls its matching
 * callback on each, passing its arguments through unchanged. Nothing else is stored, so every
 * event goes straight to whoever is registered at that moment.
 */
package com.belrozo.videobox.confapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class InterpretationSinkUI {
    private final ListenerList mInterpretationSinkUIListenerList = new ListenerList();

    private static final InterpretationSinkUI instance = new InterpretationSinkUI();

    /**
     * Always returns the object created when the class was initialised.
     */
    public static InterpretationSinkUI getInstance() {
        return instance;
    }

    public void addListener(IInterpretationSinkUIListener listener) {
        mInterpretationSinkUIListenerList.add(listener);
    }

    public void removeListener(IInterpretationSinkUIListener listener) {
        mInterpretationSinkUIListenerList.remove(listener);
    }

    /**
     * The cast holds because the list is private and only addListener, typed to this interface,
     * adds to it. An exception from any listener stops the loop and skips the remaining ones.
     */
    private void OnInterpretationStartImpl() {
        IListener[] listeners = mInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IInterpretationSinkUIListener) listener).OnInterpretationStart();
            }
        }
    }

    private void OnInterpretationStopImpl() {
        IListener[] listeners = mInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IInterpretationSinkUIListener) listener).OnInterpretationStop();
            }
        }
    }

    /**
     * userId and status are passed on without any lookup or range check.
     */
    private void OnInterpreterInfoChangedImpl(long userId, int status) {
        IListener[] listeners = mInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IInterpretationSinkUIListener) listener).OnInterpreterInfoChanged(userId, status);
            }
        }
    }

    private void OnInterpreterListChangedImpl() {
        IListener[] listeners = mInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IInterpretationSinkUIListener) listener).OnInterpreterListChanged();
            }
        }
    }

    /**
     * lanId is an int here, while the user callbacks take long ids; both are passed as received.
     */
    private void OnInterpreterListenLanChangedImpl(int lanId) {
        IListener[] listeners = mInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IInterpretationSinkUIListener) listener).OnInterpreterListenLanChanged(lanId);
            }
        }
    }

    private void OnParticipantActiveLanChangedImpl(long userId) {
        IListener[] listeners = mInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IInterpretationSinkUIListener) listener).OnParticipantActiveLanChanged(userId);
            }
        }
    }

    /**
     * Carries no arguments, so listeners learn only that the event occurred.
     */
    private void OnParticipantActiveLanInvalidImpl() {
        IListener[] listeners = mInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IInterpretationSinkUIListener) listener).OnParticipantActiveLanInvalid();
            }
        }
    }
    /**
     * Implementers must provide all seven callbacks, since the interface declares no defaults.
     */
    public interface IInterpretationSinkUIListener extends IListener {
        void OnInterpretationStart();
        void OnInterpretationStop();
        void OnInterpreterInfoChanged(long userId, int status);
        void OnInterpreterListChanged();
        void OnInterpreterListenLanChanged(int lanId);
        void OnParticipantActiveLanChanged(long userId);
        void OnParticipantActiveLanInvalid();
    }
}
