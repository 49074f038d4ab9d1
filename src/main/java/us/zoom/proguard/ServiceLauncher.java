/*
 * Builds an intent for the given service class, with the bundle under the given key, and starts it
 * through ServiceUtils.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import us.zoom.libtools.ZmBaseApplication;

/**
 * Starts an app service, putting the given bundle under the given extra key.
 */
public class ServiceLauncher {

    public static void launch(Context context, String extraKey, Bundle extras, Class<?> serviceClass) {
        // A null context falls back to the application context; if that is also null, nothing is
        // started.
        Context ctx = context != null ? context : ZmBaseApplication.getAppContext();
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, serviceClass);
        intent.putExtra(extraKey, extras);
        ServiceUtils.startService(ctx, intent, true, true);
    }
}
