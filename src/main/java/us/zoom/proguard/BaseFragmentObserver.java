/*
 * Keeps the attached fragment and refreshes it on demand, with a LiveDataBinder that subclasses
 * use to hold their observations.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Watches the meeting's live data for a fragment (FragmentChatObserver: the chat's, type 1): once
 * attached, a change that the subclass observes refreshes the fragment, when it can be refreshed.
 */
public class BaseFragmentObserver {
    protected final LiveDataBinder observerHelper = new LiveDataBinder();
    @Nullable
    private Fragment fragment;

    /** type: the kind of fragment watched; nothing reads it. */
    public BaseFragmentObserver(int type) {
    }

    public void onFragmentAttached(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing before onFragmentAttached or when the fragment is not Refreshable.
     */
    protected void refresh() {
        if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).refresh();
        }
    }
}
