/*
 * Event task, queued by LocationDismissListener, that resumes the location permission step once
 * the services dialog is gone. It reads the helper, context, request code and flag back from that
 * listener.
 */
package us.zoom.proguard;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;

class LocationPermissionAction extends EventAction {
    final LocationDismissListener listener;

    LocationPermissionAction(LocationDismissListener listener, String name) {
        super(name);
        this.listener = listener;
    }

    @Override
    public void run(IUIElement element) {
        // Calls ensureLocationPermission only if location services are now on and the element is a
        // ZMDialogFragment. Otherwise the task ends without prompting.
        if (DeviceUtils.isLocationEnabled(listener.context)
            && element instanceof ZMDialogFragment) {
            LocationDismissListener core = listener;
            core.locationHelper.ensureLocationPermission(
                (ZMDialogFragment) element, core.requestCode, core.showDialog);
        }
    }
}
