/*
 * Compares a vendor name, ignoring case, with the app's configured zm_config_vendor_name string,
 * and answers false while no application context exists.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class VendorUtil {
    public static final String ZOOM_VENDOR = "zoom";
    public static final String CHINA_VENDOR = "china";
    public static final String INTUNE_VENDOR = "intune";
    public static final String MDM_VENDOR = "mdm";

    public static boolean isConfiguredVendor(String vendorName) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return false;
        }
        // A null vendorName throws NullPointerException here, since the method is called on it.
        return vendorName.equalsIgnoreCase(context.getString(R.string.zm_config_vendor_name));
    }
}
