/*
 * Reports whether the device has a connected active network. It queries ConnectivityManager on the
 * shared background executor and hands the boolean to the callback on the main thread.
 */
package us.zoom.sdkexample2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnectivity {
    public interface ConnectivityCallback {
        void onDetected(boolean connected);
    }

    private final AppExecutors appExecutors;
    private final Context context;

    public NetworkConnectivity(AppExecutors appExecutors, Context context) {
        this.appExecutors = appExecutors;
        // Keeps the application context, so an instance that lives long does not hold an activity.
        this.context = context.getApplicationContext();
    }

    /*
     * Checks the connection off the main thread and answers on the main thread.
     * */
    public void checkInternetConnection(ConnectivityCallback callback) {
        appExecutors.networkIO().execute(() -> {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A missing service or no active network both count as disconnected.
            boolean connected = info != null && info.isConnected();
            appExecutors.mainThread().execute(() -> callback.onDetected(connected));
        });
    }
}
