/*
 * Declares operations to reset, set a gallery callback, count and add fragments.
 */
package us.zoom.proguard;

import androidx.fragment.app.Fragment;

public interface QaListenerContract {
    void reset();
    void setCallback(GalleryContentUICallback callback);
    int getCount();
    void addFragment(Fragment fragment);
}
