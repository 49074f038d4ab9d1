/*
 * Builds an explicit intent for the given service class on the application instance, sets the
 * action and passes it to ServiceUtils.startService with both flags false. The private constructor
 * blocks instances.
 */
package us.zoom.proguard;

import android.content.Intent;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Starts the app's own services by action and class.
 */
public final class ZmServiceHelper {
    private ZmServiceHelper() {
    }

    public static void startService(String action, Class<?> serviceClass) {
        VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
        Intent intent = new Intent(app, serviceClass);
        intent.setAction(action);
        ServiceUtils.startService(app, intent, false, false);
    }
}
