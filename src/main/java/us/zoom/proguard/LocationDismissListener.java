/*
 * Holds the state of a location-service prompt until that dialog is dismissed, then queues a
 * LocationPermissionAction named "LocationPermission" on the fragment's event task manager under
 * "checkLocationServicePermission". That action reads back the stored helper, context and request
 * code, plus showDialog, which carries the caller's fromPermissionCheck value.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;

class LocationDismissListener implements DialogInterface.OnDismissListener {
    final LocationHelper locationHelper;
    final ZMDialogFragment fragment;
    final Context context;
    final int requestCode;
    final boolean showDialog;

    LocationDismissListener(LocationHelper host, ZMDialogFragment fragment, Context ctx,
            int requestId, boolean show) {
        this.locationHelper = host;
        this.fragment = fragment;
        this.context = ctx;
        this.requestCode = requestId;
        this.showDialog = show;
    }

    @Override
    public void onDismiss(DialogInterface di) {
        // Without an event task manager, dismissing the dialog does nothing and the permission
        // step is never resumed.
        if (fragment.getEventTaskManager() != null) {
            fragment.getEventTaskManager().push("checkLocationServicePermission",
                    new LocationPermissionAction(this, "LocationPermission"));
        }
    }
}
