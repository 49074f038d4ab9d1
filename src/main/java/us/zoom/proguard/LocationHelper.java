/*
 * Reads the device location and walks a fragment through turning on location services and granting
 * fine location permission. getInstance returns one helper, created lazily and shared by all
 * callers. getLocation registers that helper for GPS or network updates, takes the last known fix
 * and, by default, unregisters again. handlePermissionCheck checks location services first and the
 * permission only after that. When services are off, a settings dialog appears, and its dismiss
 * listener queues a task that repeats the permission step.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.sip.server.PbxFeatureStore;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class LocationHelper implements LocationListener {

    private static final String TAG = LocationHelper.class.getSimpleName();

    // The interval for location updates
    private static final long UPDATE_INTERVAL_MS = 60 * 1000;

    // The minimum distance that has to be moved before notifying your app that the device's location has changed
    private static final long MIN_UPDATE_TIME_MS = 10;

    /**
     * Replaced on every getLocation call and cleared by stopLocationUpdates, which uses it to
     * unregister this listener.
     */
    private LocationManager locationManager;

    private static LocationHelper instance;

    /**
     * Creates the helper on the first call and returns that same object afterwards, so every
     * caller shares the locationManager field.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Returns the last known location from GPS or network and stops the updates afterwards.
     */
    public Location getLocation(Context context) {
        // Passing true unregisters this listener straight after the lookup.
        return getLocation(context, true);
    }

    /**
     * Returns the last known location from GPS or network.
     * When removeUpdates is true, the location updates are stopped afterwards.
     */
    public Location getLocation(Context context, boolean removeUpdates) {

        Location mLocation = null;
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return null;
            }
            // Without fine location permission, null is returned before any provider is queried or
            // registered.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ZMLog.i(TAG, "ACCESS_FINE_LOCATION no permission");
                return null;
            }

            boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGpsProviderEnabled || isNetworkProviderEnabled) {
                // GPS is tried first. The network provider is used only when GPS is off or has no
                // last known fix. For example, if GPS is on with no stored fix and the network
                // provider is on, the network fix is returned and both providers have been
                // registered.
                if (isGpsProviderEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            UPDATE_INTERVAL_MS, MIN_UPDATE_TIME_MS, this);
                    mLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (isNetworkProviderEnabled && mLocation == null) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            UPDATE_INTERVAL_MS, MIN_UPDATE_TIME_MS, this);
                    mLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }

            // When removeUpdates is false, the registered providers stay active until
            // stopLocationUpdates is called.
            if (removeUpdates) {
                stopLocationUpdates();
            }
        } catch (Exception e) {
            // Any exception is passed to an ExceptionReporter when one is available. The method
            // then returns whatever fix it had found, which may be null.
            ExceptionReporter reporter = (ExceptionReporter) ErrorLogger.getReporter(TAG, e, "[getLocation]exception",
                    new Object[0], ExceptionReporter.class);
            if (reporter != null) {
                reporter.report(Thread.currentThread(), e, StringUtils.join(TAG, " [getLocation]exception"));
            }
        }

        return mLocation;
    }

    public void requestLocationPermission(ZMDialogFragment fragment, int requestId) {
        // Starts the full check with fromPermissionCheck set to false, so the initial message
        // strings are used.
        handlePermissionCheck(fragment, requestId, false);
    }

    public boolean ensureLocationPermission(ZMDialogFragment fragment, int requestId,
            boolean fromPermissionCheck) {
        // Returns true at once when the fragment is not added or the permission is already
        // granted. Only an added fragment that lacks the permission reaches the dialogs.
        if (fragment.isAdded() && fragment.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The first-request flag defaults to true and is cleared on that first pass. As a
            // result, the ask-again dialog is shown the first time even when the system asks for
            // no rationale.
            boolean isFirstCheckLocationPermission = PreferenceUtil.readBooleanValue(
                    "PBX_FIRST_REQUEST_LOCATION_PERMISSION", true);
            if (isFirstCheckLocationPermission) {
                PreferenceUtil.saveBooleanValue("PBX_FIRST_REQUEST_LOCATION_PERMISSION",
                        false);
            }
            PbxFeatureStore.setLocationPermissionRequested(true);

            // fromPermissionCheck picks one of two messages. The title stays the same either way.
            String msg = fragment.getString(
                    fromPermissionCheck ? R.string.zm_sip_msg_request_location_permission_332597:
                            R.string.zm_sip_msg_request_location_permission_initial_332597);
            if (isFirstCheckLocationPermission
                    || ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // First request, or the system still allows asking: explain and request again
                DialogFactory.showOkDialog((ZMActivity) fragment.requireActivity(),
                        fragment.getString(R.string.zm_sip_title_request_location_permission_274626),
                        msg,
                        R.string.zm_btn_ok,
                        (dialog, which) -> requestPermissionNow(fragment, requestId));
            } else {
                // After the first request, and with no rationale due, the dialog offers to open
                // the app's settings page instead of requesting the permission again.
                DialogFactory.showConfirmDialog((ZMActivity) fragment.requireActivity(),
                        fragment.getString(R.string.zm_sip_title_request_location_permission_274626),
                        msg,
                        R.string.zm_btn_open_settings_33300,
                        R.string.zm_btn_cancel,
                        (dialog, which) -> ZmIntentUtils.openAppDetailsSettings(fragment.requireContext(),
                                fragment.requireContext().getPackageName())
                );
            }
            // False means the permission is still missing at the moment the dialog is shown.
            return false;
        }

        return true;
    }

    /**
     * Stops the location updates and releases the location manager.
     */
    public void stopLocationUpdates() {
        // A second call does nothing, because the manager field is cleared once this listener has
        // been removed.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    public void requestPermissionNow(ZMDialogFragment fragment, int requestId) {
        // Nothing is requested for a fragment that is no longer added.
        if (!fragment.isAdded()) {
            return;
        }

        // A child fragment forwards the request to its parent, so the parent handles the result.
        // It is dropped when the parent is not a ZMDialogFragment.
        if (fragment.getParentFragment() != null) {
            if (fragment.getParentFragment() instanceof ZMDialogFragment) {
                ZMDialogFragment frag = (ZMDialogFragment) fragment.getParentFragment();
                frag.zm_requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestId);
            }
        } else {
            fragment.zm_requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestId);
        }
    }

    public void handlePermissionCheck(ZMDialogFragment fragment, int requestId,
            boolean fromPermissionCheck) {
        if (!fragment.isAdded()) {
            return;
        }

        // The permission is checked only when location services are already on. Otherwise the flow
        // resumes when the services dialog is dismissed, through LocationDismissListener.
        if (getInstance().ensureLocationServiceEnabled(fragment, requestId, fromPermissionCheck)) {
            getInstance().ensureLocationPermission(fragment, requestId, fromPermissionCheck);
        }
    }

    public boolean ensureLocationServiceEnabled(ZMDialogFragment fragment, int requestId,
            boolean fromPermissionCheck) {
        if (!fragment.isAdded()) {
            return false;
        }

        Context context = fragment.requireContext();
        if (!DeviceUtils.isLocationEnabled(context)) {
            boolean isFirstCheckLocationSettings = PreferenceUtil.readBooleanValue(
                    "PBX_FIRST_CHECK_LOCATION_SETTINGS", true);
            if (isFirstCheckLocationSettings) {
                PreferenceUtil.saveBooleanValue("PBX_FIRST_CHECK_LOCATION_SETTINGS",
                        false);
            }
            FragmentActivity activity = fragment.getActivity();
            // Without a ZMActivity host, no dialog is shown and false is returned, so the
            // permission step is not reached.
            if (!(activity instanceof ZMActivity)) {
                return false;
            }
            // The positive button opens the system location settings and the negative button does
            // nothing. The dismiss listener queues the permission check, which goes ahead only if
            // services are on by then.
            DialogFactory.showConfirmDialogWithCallbacks((ZMActivity) activity,
                    context.getString(R.string.zm_title_location_service_208864),
                    context.getString(R.string.zm_sip_msg_request_location_permission_initial_332597),
                    R.string.zm_btn_open_settings_33300,
                    R.string.zm_btn_cancel, true,
                    (dialog, which) -> ZmIntentUtils.openLocationSettings(context),
                    (dialog, which) -> {
                    },
                    new LocationDismissListener(this, fragment, context, requestId, fromPermissionCheck));
            return false;
        }

        // True means location services are on and the caller can go on to the permission check.
        return true;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Updates are only logged here. Callers get their fix from getLastKnownLocation inside
        // getLocation.
        ZMLog.i(TAG, "[onLocationChanged]");
    }

    @Override
    public void onProviderDisabled(String s) {
        ZMLog.i(TAG, "[onProviderDisabled]provider:%s", s);
    }

    @Override
    public void onProviderEnabled(String s) {
        ZMLog.i(TAG, "[onProviderEnabled]provider:%s", s);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        ZMLog.i(TAG, "[onStatusChanged]provider:%s,status:%d", s, i);
    }
}
