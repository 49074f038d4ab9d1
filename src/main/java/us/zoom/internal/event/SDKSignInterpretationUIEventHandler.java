/*
 * Holds one process-wide sink for sign-language interpretation events, built lazily in
 * getInstance. initialize creates the native peer and clear releases it. Between those calls, each
 * protected on method walks the listeners registered through addListener and forwards the same
 * call and argument. There is no empty adapter here, so listeners implement every callback.
 */
package us.zoom.internal.event;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

/**
 * Receives the engine's events through its native peer and hands them to the registered
 * listeners.
 */
public class SDKSignInterpretationUIEventHandler {
    /**
     * Volatile, so that the unlocked first check in getInstance sees a fully constructed instance.
     */
    private static volatile SDKSignInterpretationUIEventHandler instance;
    /**
     * Zero means no native peer; initialize() creates it and clear() releases it.
     */
    private long mNativeHandle = 0;
    /**
     * Only addListener and removeListener change this list; the on methods only read it.
     */
    private final ListenerList mListenerList = new ListenerList();

    private SDKSignInterpretationUIEventHandler() {
    }

    public static SDKSignInterpretationUIEventHandler getInstance() {
        // Locks only while the instance is still null, and checks again under the lock so two
        // racing threads create one instance.
        if (instance == null) {
            synchronized (SDKSignInterpretationUIEventHandler.class) {
                if (instance == null) {
                    instance = new SDKSignInterpretationUIEventHandler();
                }
            }
        }
        return instance;
    }

    private native long nativeInit();

    private native void nativeUninit(long nativeHandle);

    /**
     * A Throwable from nativeInit is dropped and the handle stays 0, so initialize can be called
     * again later. Once a peer exists, repeated calls return at once.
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
     * The handle goes back to 0 after nativeUninit returns, so calling clear twice releases the
     * peer once.
     */
    public void clear() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    /**
     * Adding an already registered listener does not duplicate it but moves it to the end of the
     * call order; null is ignored.
     */
    public void addListener(ISDKSignInterpretationSinkUIEventListener listener) {
        if (listener != null) {
            mListenerList.remove(listener);
            mListenerList.add(listener);
        }
    }

    public void removeListener(ISDKSignInterpretationSinkUIEventListener listener) {
        mListenerList.remove(listener);
    }

    protected void onAvailableSignLanguageListUpdated() {
        // A Throwable from any listener stops delivery of this event to the remaining ones. It is
        // reported to the default uncaught exception handler instead of reaching the caller.
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKSignInterpretationSinkUIEventListener) listener).onAvailableSignLanguageListUpdated();
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onSignInterpreterLanguageChanged() {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKSignInterpretationSinkUIEventListener) listener).onSignInterpreterLanguageChanged();
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onSignInterpreterListChanged() {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKSignInterpretationSinkUIEventListener) listener).onSignInterpreterListChanged();
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onSignInterpreterRoleChanged() {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKSignInterpretationSinkUIEventListener) listener).onSignInterpreterRoleChanged();
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * The int status goes to every listener as given; its values are not checked here.
     */
    protected void onSignLanguageInterpretationStatusChange(int status) {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKSignInterpretationSinkUIEventListener) listener).onSignLanguageInterpretationStatusChange(status);
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * allowToTalk is forwarded to each listener unchanged.
     */
    protected void onSignLanguageInterpreterAllowToTalk(boolean allowToTalk) {
        try {
            IListener[] listeners = mListenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    ((ISDKSignInterpretationSinkUIEventListener) listener).onSignLanguageInterpreterAllowToTalk(allowToTalk);
                }
            }
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Every registered IListener is cast to this type when an event arrives.
     */
    public interface ISDKSignInterpretationSinkUIEventListener extends IListener {
        void onAvailableSignLanguageListUpdated();

        void onSignInterpreterLanguageChanged();

        void onSignInterpreterListChanged();

        void onSignInterpreterRoleChanged();

        void onSignLanguageInterpretationStatusChange(int status);

        void onSignLanguageInterpreterAllowToTalk(boolean allowToTalk);
    }
}
