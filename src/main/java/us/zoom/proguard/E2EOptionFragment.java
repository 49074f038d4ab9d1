/*
 * Shows the encryption option screen as a fragment and reports the user's choice back to its host
 * activity.
 */
package us.zoom.proguard;

import android.os.Bundle;

import com.belrozo.videobox.E2EOptionActivity;

import us.zoom.uicommon.activity.ZMActivity;

public class E2EOptionFragment extends BaseEncryptionFragment {

    private static final String TAG = "ZmE2EOptionFragment";

    /**
     * Adds the fragment over the activity's content view, tagged with the class name. The
     * selection mode and user ID are passed as fragment arguments.
     */
    public static void show(final ZMActivity zmActivity, boolean selectE2EType, String zoomMessengerUserId) {
        E2EOptionFragment e2eOptionFragment = new E2EOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_SELECT_E2E_TYPE", selectE2EType);
        bundle.putString("ARG_USER_ID", zoomMessengerUserId);
        e2eOptionFragment.setArguments(bundle);
        zmActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, e2eOptionFragment, E2EOptionFragment.class.getName()).commit();
    }

    @Override
    protected void onBackClicked(boolean selectE2E) {
        // Hosts other than E2EOptionActivity receive no callback, so the choice is discarded.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof E2EOptionActivity) {
            ((E2EOptionActivity) activity).onOptionSelected(selectE2E);
        }
    }
}
