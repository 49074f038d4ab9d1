/*
 * Settings host screen that puts SettingsHomeFragment in its left pane. It listens on the route
 * "tablet_settings_fragment_route", which is registered in onCreate, and pops the back stack entry
 * of that name in onDestroy before tearing down.
 */
package us.zoom.proguard;

import android.os.Bundle;

public class SettingsTabFragment extends BaseSettingsFragment {
    private static final String TAG = "SettingsTabFragment";

    @Override
    void handleRouteAction(String action, Bundle bundle) {
        // Actions on any other route are ignored.
        if (!action.equals("tablet_settings_fragment_route")) {
            return;
        }
        // Only a close-from-dialog action is forwarded, with the target class name and request
        // code from the bundle; a null bundle would throw here.
        if ("fragment_route_close_from_dialog".equals(bundle.getString("route_action"))) {
            handleActionWithResult(bundle.getString("route_target_classname"), bundle, bundle.getInt("route_request_code"));
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        addLeftFragment(SettingsHomeFragment.newInstance(true, false), "SettingsTabFragment");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        listenForRoute("tablet_settings_fragment_route");
    }

    @Override
    public void onDestroy() {
        popBackStackByName("tablet_settings_fragment_route");
        super.onDestroy();
    }
}
