/*
 * Singleton breakout-room event sink built on NewBoConfEventSink that, as a ConfResourceReleaser,
 * clears its join-or-leave state when conference resources are released.
 */
package us.zoom.feature.newbo;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ConfResourceReleaser;
import us.zoom.proguard.NewBoConfEventSink;

public class ZmNewBOEventSink extends NewBoConfEventSink implements ConfResourceReleaser {

    private static final String TAG = "ZmNewBOEventSink";

    private static ZmNewBOEventSink sInstance = null;

    private ZmNewBOEventSink() {
        ZMLog.d(TAG, "ZmNewBOEventSink: ==========");
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ZmNewBOEventSink getsInstance() {
        if (sInstance == null) {
            sInstance = new ZmNewBOEventSink();
        }
        return sInstance;
    }

    public void initialize() {
        nativeInitImpl();
    }

    private native void nativeInitImpl();

    private native void nativeUninitImpl();



    @Override
    public void releaseConfResource() {
        // Resets the inherited join/leave state object in place.
        getZmNewBOJoinOrLeaveStateInfo().reset();
    }
}
