/*
 * show packs the file type, request code and request key into the fragment arguments.
 * onFragmentResult forwards the result bundle to the parent fragment manager under the key that
 * bundle carries.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

/**
 * The search type screen shown as a dialog on tablets; the chosen type goes back as a fragment
 * result under the request key, with the request code.
 */
public class FileTypeLauncher extends SearchTypeFragment {
    private static final String TAG = "FileTypeLauncher";

    public static void show(@Nullable FragmentManager fm, int fileType, int requestCode, @Nullable String requestKey) {
        if (!ZMDialogFragment.shouldShow(fm, TAG, null)) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(SEARCH_TYPE_KEY, fileType);
        args.putInt("route_request_code", requestCode);
        // The request key travels under route_target_classname, the same key onFragmentResult
        // reads back from the result bundle.
        args.putString("route_target_classname", requestKey);
        FileTypeLauncher fragment = new FileTypeLauncher();
        fragment.setArguments(args);
        fragment.showNow(fm, TAG);
    }

    @Override
    public void onFragmentResult(@Nullable Bundle bundle) {
        super.onFragmentResult(bundle);
        String requestKey = bundle == null ? null : bundle.getString("route_target_classname");
        // isAdded guards getParentFragmentManager, which throws once the fragment is detached; a
        // bundle without the key is not forwarded.
        if (requestKey != null && isAdded()) {
            getParentFragmentManager().setFragmentResult(requestKey, bundle);
        }
    }
}
