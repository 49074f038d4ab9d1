package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.fragment.IMAddrBookListFragment;

/** The tablet's contacts tab: the address book list in its left pane. */
public class ContactsTabFragment extends BaseSettingsFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs again whenever the activity is recreated, so this call runs again
        // too.
        addLeftFragment(new IMAddrBookListFragment(), "ContactsTabFragment");
    }

    /** The tab listens for no route. */
    @Override
    void handleRouteAction(@NonNull String requestKey, @NonNull Bundle data) {
    }
}
