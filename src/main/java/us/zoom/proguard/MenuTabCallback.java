/*
 * Callback that receives a menu item with a TabLayout tab; the second method returns a boolean.
 */
package us.zoom.proguard;

import android.view.MenuItem;

import com.google.android.material.tabs.TabLayout;

public interface MenuTabCallback {
    void onTabAction(MenuItem item, TabLayout.Tab tab);

    boolean onTabActionHandled(MenuItem item, TabLayout.Tab tab);
}
