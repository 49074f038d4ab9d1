/*
 * Keeps two shared maps under the class lock: route targets filled in by each DataLoader, and the
 * services built from them. getService builds a missing service with its target's no-argument
 * constructor and caches it. Messages go to every cached service or to named ones, by calling a
 * public onMessageReceived(ExternalMsgEvent) found by reflection.
 */
package us.zoom.proguard;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZMLog;

/**
 * Registry of the modules' services: DataLoaders register route targets under the service
 * interface's name; a service is made on first use and kept. Messages between modules go to the
 * services made so far (or to the named ones) through their onMessageReceived.
 */
public class ServiceBus {
    private static final String TAG = "ServiceBus";

    private static final Map<String, RouterTarget> targets = new HashMap<>();

    private static final Map<String, Object> services = new HashMap<>();

    private static boolean debug;

    public static synchronized void registerListener(DataLoader dataLoader) {
        dataLoader.load(targets);
    }

    public static synchronized Object getService(String name) {
        Object service = services.get(name);
        RouterTarget target = targets.get(name);
        // A service is built only when none is cached and a target with a class is registered;
        // otherwise the cached value or null is returned.
        if (service == null && target != null && target.getTargetClass() != null) {
            try {
                service = target.getTargetClass().getDeclaredConstructor().newInstance();
                services.put(name, service);
            } catch (Exception e) {
                ZMLog.e(TAG, e, "getService " + name);
                // Failures otherwise only log and return null; with debug on they are thrown
                // instead.
                if (debug) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return service;
    }

    public static synchronized void removeByKey(String key) {
        // Only the cached instance is dropped; the target stays, so the next getService builds a
        // new one.
        services.remove(key);
    }

    public static synchronized <T> void addCallback(ExternalMsgEvent<T> event) {
        // Only services already built get the event; toArray copies them first, so a handler that
        // calls back into the bus cannot change the map mid-loop.
        for (Object service : services.values().toArray()) {
            deliver(service, event);
        }
    }

    public static synchronized <T> void addCallbackForKeys(ExternalMsgEvent<T> event, String... keys) {
        for (String key : keys) {
            Object service = getService(key);
            if (service != null) {
                deliver(service, event);
            }
        }
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    private static <T> void deliver(Object service, ExternalMsgEvent<T> event) {
        try {
            // Services with no such public method are skipped, and exceptions from inside a
            // handler are logged, not passed on.
            Method method = service.getClass().getMethod("onMessageReceived", ExternalMsgEvent.class);
            method.invoke(service, event);
        } catch (NoSuchMethodException e) {
            // this service takes no messages
        } catch (Exception e) {
            ZMLog.e(TAG, e, "onMessageReceived " + service.getClass().getName());
        }
    }
}
