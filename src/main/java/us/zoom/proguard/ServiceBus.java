package us.zoom.proguard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.bo.IZmBaseBOService;
import us.zoom.module.api.render.IZmRenderService;

/**
 * The modules' services by key (the service interface's class name), created from their route
 * targets on first use, and the messages sent between them.
 */
public class ServiceBus {
    private static final String TAG = "ServiceBus";
    private static final Map<String, RouterTarget> targets = new HashMap<>();
    private static final Map<String, Object> services = new HashMap<>();
    private static boolean debug;

    public static Object getService(String key) {
        Object service = services.get(key);
        if (service == null) {
            RouterTarget target = targets.get(key);
            if (target == null || target.getTargetClass() == null) {
                return null;
            }
            try {
                service = target.getTargetClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                if (debug) {
                    throw new IllegalStateException("cannot create service " + key, e);
                }
                ZMLog.e(TAG, "cannot create service " + key);
                return null;
            }
            services.put(key, service);
        }
        return service;
    }

    public static void removeByKey(String key) {
        targets.remove(key);
        services.remove(key);
    }

    public static void registerListener(DataLoader dataLoader) {
        dataLoader.load(targets);
    }

    /** Sends the message to every service created so far. */
    public static <T> void addCallback(ExternalMsgEvent<T> event) {
        for (Object service : new ArrayList<>(services.values())) {
            deliver(service, event);
        }
    }

    public static <T> void addCallbackForKeys(ExternalMsgEvent<T> event, String... keys) {
        for (String key : keys) {
            deliver(getService(key), event);
        }
    }

    public static void setDebug(boolean debug) {
        ServiceBus.debug = debug;
    }

    private static <T> void deliver(Object service, ExternalMsgEvent<T> event) {
        if (service instanceof IZmBaseBOService) {
            ((IZmBaseBOService) service).onMessageReceived(event);
        } else if (service instanceof IZmRenderService) {
            ((IZmRenderService) service).onMessageReceived(event);
        }
    }
}
