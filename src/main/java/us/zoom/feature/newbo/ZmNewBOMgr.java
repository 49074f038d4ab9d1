/*
 * Keeps one process-wide object that joins the native breakout-room calls to the UI of a single
 * observed activity at a time. observe() gets a ZmNewBOViewModel scoped to the activity, adds it
 * as a lifecycle observer, wraps the activity in a BoUiProxy and stores the activity's toString()
 * as a key; removeObserve() undoes all three only for that same activity. The show, post and end
 * methods pass calls to that view model, but only after initialize() has run the native init and
 * only while a view model is attached. The room list is fetched from ZmBOControl on demand and
 * cached until it is refreshed.
 */
package us.zoom.feature.newbo;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AppUtils;
import us.zoom.proguard.BoRoomList;
import us.zoom.proguard.BoUiProxy;
import us.zoom.proguard.StringUtils;
import us.zoom.uicommon.activity.ZMActivity;

public final class ZmNewBOMgr {
    private static final String TAG = "ZmNewBOMgr";
    private static ZmNewBOMgr sInstance;
    private BoUiProxy mActivityHolder;
    private BoRoomList mBOListData;

    /**
     * Starts false, and only initialize() sets it. Nothing shown resets it, so once it is set the
     * guarded methods depend only on whether a view model is attached.
     */
    private boolean mInitialized = false;
    /**
     * Holds the toString() of the activity passed to observe(). removeObserve() compares against
     * it, so a different activity cannot tear down the binding.
     */
    private String mObserverKey;
    private ZmNewBOViewModel mViewModel;

    private ZmNewBOMgr() {
    }

    /**
     * Builds the instance on the first call and returns that same instance on every later call.
     * There is no locking around the check.
     */
    public static ZmNewBOMgr getInstance() {
        if (sInstance == null) {
            sInstance = new ZmNewBOMgr();
        }
        return sInstance;
    }

    private native long getCurrentRoomIdImpl();
    private native int getLocalStateImpl();

    private native long getMainConfInstImpl();

    private native long getUserByUniqueJoinIndexNodeIdImpl(long nodeId);

    private native void nativeInitImpl();

    private native long transformSubUserToMainUserImpl(long userId);

    public long getUserByUniqueJoinIndexNodeId(long nodeId) {
        return getUserByUniqueJoinIndexNodeIdImpl(nodeId);
    }

    public void clearBOUIProxyState() {
        // Both the proxy and the view model are null before observe() and after removeObserve(),
        // so the call does nothing outside that window.
        if (!mInitialized || this.mActivityHolder == null || this.mViewModel == null) {
            return;
        }
        this.mViewModel.clearBOUI();
    }

    public void postUserEvent(long roomId, int event, long userId) {
        if (!mInitialized) {
            return;
        }
        if (this.mViewModel != null) {
            this.mViewModel.postUserEvent(roomId, event, userId);
        }
    }

    public void observe(FragmentActivity fragmentActivity) {
        if (!(fragmentActivity instanceof ZMActivity)) {
            return;
        }
        // Detach from the previously observed activity first
        if (this.mActivityHolder != null && this.mActivityHolder.getActivity() != null) {
            removeObserve(this.mActivityHolder.getActivity());
        }

        // The provider is keyed on the activity, so calling observe() twice on the same activity
        // returns the existing view model rather than building a second one.
        this.mViewModel = new ViewModelProvider((ZMActivity) fragmentActivity, new ViewModelProvider.NewInstanceFactory()).get(ZmNewBOViewModel.class);
        // The view model is added to this activity's lifecycle, and removeObserve() later removes
        // it from the same lifecycle.
        fragmentActivity.getLifecycle().addObserver(this.mViewModel);
        this.mActivityHolder = new BoUiProxy();
        this.mActivityHolder.attach((ZMActivity) fragmentActivity);
        this.mObserverKey = fragmentActivity.toString();
    }

    public long getMainUserId(long userId) {
        return transformSubUserToMainUserImpl(userId);
    }

    public void removeObserve(FragmentActivity fragmentActivity) {
        ZMLog.d(TAG, "removeObserve: ", new Object[0]);
        AppUtils.logCallStack("removeObserve");
        // Tearing down needs initialize() to have run and the activity's toString() to match
        // mObserverKey. observe() sets that key; for any other activity this branch is skipped
        // and only the "invalid" log is written.
        if (mInitialized && StringUtils.isSameString(fragmentActivity.toString(), this.mObserverKey)) {
            if (!(fragmentActivity instanceof ZMActivity)) {
                return;
            }
            if (this.mActivityHolder != null) {
                ZMActivity activity = this.mActivityHolder.getActivity();
                // A proxy that is bound to some other activity means this call is stale. The
                // method returns and leaves the current binding untouched.
                if (activity != null && activity != fragmentActivity) {
                    return;
                }
            }
            if (this.mViewModel != null) {
                fragmentActivity.getLifecycle().removeObserver(this.mViewModel);
            }
            if (this.mActivityHolder != null) {
                this.mActivityHolder.detach();
            }
            // The view model, the proxy and the key are cleared together. Every forwarding method
            // then returns early until observe() runs again.
            this.mViewModel = null;
            this.mActivityHolder = null;
            this.mObserverKey = null;
            return;
        }
        ZMLog.d(TAG, "removeObserve: invalid", new Object[0]);
    }

    public boolean endAllBO() {
        if (!mInitialized) {
            return false;
        }
        if (this.mViewModel != null) {
            return this.mViewModel.confirmEndAllBO();
        }
        return false;
    }

    public BoRoomList getBOListData() {
        // Refetches when nothing is cached or when the cached list has no rooms. If ZmBOControl
        // still gives null, null is returned, so callers must check it, as the view model's
        // listener does.
        if  (mBOListData == null || this.mBOListData.getRooms().isEmpty()) {
            refreshBOData();
        }
        return mBOListData;
    }

    public long getCurrentRoomId() {
        return getCurrentRoomIdImpl();
    }

    public int getLocalState() {
        return getLocalStateImpl();
    }

    public long getMainConfInst() {
        return getMainConfInstImpl();
    }

    public void refreshBOData() {
        // Replaces the cached reference with whatever ZmBOControl returns, which may be null.
        this.mBOListData = ZmBOControl.getInstance().getBOList();
    }

    /**
     * A breakout room was joined: the cached room list is read again for the new room, and the
     * observed activity learns that the room's meeting is ready.
     */
    public void onSubConfJoined() {
        refreshBOData();
        if (mInitialized && this.mViewModel != null) {
            this.mViewModel.notifyBOConfReady();
        }
    }

    /**
     * The room asks for its disclaimer to be signed before joining; passed on as a user event of
     * the room, the reason as the event and the sponsor as the user.
     */
    public void onSignDisclaimer(long roomId, int reason, long sponsorJoinIndex) {
        postUserEvent(roomId, reason, sponsorJoinIndex);
    }

    public void showJoinPanel() {
        if (!mInitialized) {
            return;
        }
        if (this.mViewModel != null) {
            this.mViewModel.startLoading();
        }
    }

    /**
     * Must run before any of the UI forwarding methods, since each of them returns while
     * mInitialized is false. The flag is set only after the native init returns.
     */
    public void initialize() {
        nativeInitImpl();
        mInitialized = true;
    }

    public void showSelectRoomPanel() {
        if (!mInitialized) {
            return;
        }
        if (this.mViewModel != null) {
            this.mViewModel.showEndAllPanel();
        }
    }

    public void showBackToMainPanel() {
        if (!mInitialized) {
            return;
        }
        if (this.mViewModel != null) {
            this.mViewModel.showJoinPanel();
        }
    }

    public void showEndAllPanel() {
        if (!mInitialized) {
            return;
        }
        if (this.mViewModel != null) {
            this.mViewModel.showSelectRoomPanel();
        }
    }
}
