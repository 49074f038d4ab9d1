/*
 * Declares the mail module's tab check, its fragment, and a device-management completion callback.
 */
package us.zoom.module.api.zmail;

import androidx.fragment.app.Fragment;

/**
 * The mail module.
 */
public interface IZMailService {
    boolean isSupportTab();
    Fragment getMailFragment();
    void onInitDeviceManagementFinished(boolean success, FirstStatus firstStatus);
}
