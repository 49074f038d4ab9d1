/*
 * Singleton front for ServiceBus: it looks up services by class name and forwards listener,
 * callback, removal and debug calls. Each forwarding call except getService first checks that it
 * runs on the main thread and calls DebugAssert.fail if not, then still forwards. The instance is
 * made lazily with double-checked locking on a volatile field.
 */
package us.zoom.proguard;

import android.os.Looper;

public final class MainThreadFacade {
    private static volatile MainThreadFacade instance;

    private MainThreadFacade() {
    }

    public static MainThreadFacade getInstance() {
        if (instance == null) {
            synchronized (MainThreadFacade.class) {
                if (instance == null) {
                    instance = new MainThreadFacade();
                }
            }
        }
        return instance;
    }

    public static boolean isMainThread() {
        // Compares the current thread's id with the id of the main looper's thread.
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    public <T> T getService(Class<? extends T> cls) {
        // Looks up by the fully qualified class name; the cast is unchecked, so a mismatched T
        // fails only where the caller uses the result.
        return (T) ServiceBus.getService(cls.getName());
    }

    public void removeByKey(String key) {
        if (!isMainThread()) {
            // After DebugAssert.fail returns, the removal still goes through.
            DebugAssert.fail("Must called in mainThread");
        }
        ServiceBus.removeByKey(key);
    }

    public void registerListener(DataLoader dataLoader) {
        if (!isMainThread()) {
            DebugAssert.fail("Must called in mainThread");
        }
        ServiceBus.registerListener(dataLoader);
    }

    public <T> void addCallback(ExternalMsgEvent<T> externalMsgEvent) {
        if (!isMainThread()) {
            DebugAssert.fail("Must called in mainThread");
        }
        ServiceBus.addCallback(externalMsgEvent);
    }

    public <T> void addCallbackForKeys(ExternalMsgEvent<T> externalMsgEvent, String... keys) {
        if (!isMainThread()) {
            DebugAssert.fail("Must called in mainThread");
        }
        ServiceBus.addCallbackForKeys(externalMsgEvent, keys);
    }

    public void setDebug(boolean debug) {
        // The debug flag is set before the thread check, so the check here already uses the new
        // setting.
        DebugAssert.setDebug(debug);
        if (!isMainThread()) {
            DebugAssert.fail("Must called in mainThread");
        }
        ServiceBus.setDebug(debug);
    }
}
