/*
 * Holds one process-wide sink for interpretation events, created lazily with double-checked
 * locking. initialize creates the native peer and clear releases it. Each protected On method
 * reads the registered listeners and calls the same method on every one of them.
 * SimpleInterpretationSinkUIEventListener lets a caller override only the events it needs.
 */
package us.zoom.internal.event;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

/**
 * Receives the engine's events through its native peer and hands them to the registered
 * listeners.
 */
public class SDKInterpretationUIEventHandler {
    /**
     * Volatile, so the double-checked read in getInstance never sees a partly built object.
     */
    private static volatile SDKInterpretationUIEventHandler instance;
    /**
     * Zero means no native peer; initialize() creates it and clear() releases it.
     */
    private long mNativeHandle = 0;
    /**
     * Shared by all dispatch methods; only addListener and removeListener change it.
     */
    private final ListenerList mListenerList = new ListenerList();

    private SDKInterpretationUIEventHandler() {
    }

    public static SDKInterpretationUIEventHandler getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SDKInterpretationUIEventHandler.class) {
                if (instance == null) {
                    instance = new SDKInterpretationUIEventHandler();
                }
            }
        }
        return instance;
    }

    private native long nativeInit();

    private native void nativeUninit(long nativeHandle);

    /**
     * Any Throwable from nativeInit, such as an UnsatisfiedLinkError, is swallowed and leaves the
     * handle at 0, so a later call tries again. A call made after a success does nothing.
     */
    public void initialize() {
        if (mNativeHandle == 0) {
            try {
                mNativeHandle = nativeInit();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Does nothing when no peer exists. Resetting to 0 lets initialize create a new peer
     * afterwards.
     */
    public void clear() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    /**
     * Removing first keeps a listener from being registered twice and moves an existing one to the
     * end of the call order; null is ignored.
     */
    public void addListener(ISDKInterpretationSinkUIEventListener listener) {
        if (listener != null) {
            mListenerList.remove(listener);
            mListenerList.add(listener);
        }
    }

    public void removeListener(ISDKInterpretationSinkUIEventListener listener) {
        mListenerList.remove(listener);
    }

    protected void OnInterpretationStart() {
        try {
            // Any Throwable from a listener, including a failed cast, ends the loop and goes to
            // the default uncaught exception handler, so listeners after it miss this event.
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKInterpretationSinkUIEventListener) listener).OnInterpretationStart();
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Same dispatch as OnInterpretationStart: one call per listener, and a failure in one ends
     * delivery of this event.
     */
    protected void OnInterpretationStop() {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKInterpretationSinkUIEventListener) listener).OnInterpretationStop();
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void OnInterpreterInfoChanged(long userId, int changeType) {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKInterpretationSinkUIEventListener) listener).OnInterpreterInfoChanged(userId, changeType);
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void OnInterpreterListChanged() {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKInterpretationSinkUIEventListener) listener).OnInterpreterListChanged();
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void OnParticipantActiveLanChanged(long userId) {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKInterpretationSinkUIEventListener) listener).OnParticipantActiveLanChanged(userId);
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void OnParticipantActiveLanInvalid() {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKInterpretationSinkUIEventListener) listener).OnParticipantActiveLanInvalid();
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Callbacks a listener must implement in full; the handler casts each registered IListener to
     * this type.
     */
    public interface ISDKInterpretationSinkUIEventListener extends IListener {
        void OnInterpretationStart();

        void OnInterpretationStop();

        void OnInterpreterInfoChanged(long userId, int changeType);

        void OnInterpreterListChanged();

        void OnParticipantActiveLanChanged(long userId);

        void OnParticipantActiveLanInvalid();
    }

    /**
     * Empty bodies, so a subclass overrides only the events it handles.
     */
    public static class SimpleInterpretationSinkUIEventListener implements ISDKInterpretationSinkUIEventListener {
        @Override
        public void OnInterpretationStart() {
        }

        @Override
        public void OnInterpretationStop() {
        }

        @Override
        public void OnInterpreterInfoChanged(long userId, int changeType) {
        }

        @Override
        public void OnInterpreterListChanged() {
        }

        @Override
        public void OnParticipantActiveLanChanged(long userId) {
        }

        @Override
        public void OnParticipantActiveLanInvalid() {
        }
    }
}
