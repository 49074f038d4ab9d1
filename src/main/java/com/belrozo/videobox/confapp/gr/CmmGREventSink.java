/*
 * Singleton whose methods each pass straight to a native counterpart: native GR event setup, the
 * current join-or-leave GR state, whether a GR join runs in back, and going to the conference for
 * a GR join from a given activity.
 */
package com.belrozo.videobox.confapp.gr;

import android.app.Activity;

public class CmmGREventSink {
    private native ZmJoinOrLeaveGrState getJoinOrLeaveGrStateInfoImpl();
    private native void goConfForGRjoinImpl(Activity activity);
    private native void initializeImpl();
    private native boolean isGRJoinInBackImpl();

    private static final CmmGREventSink instance = new CmmGREventSink();

    public static CmmGREventSink getInstance() {
        return instance;
    }

    public ZmJoinOrLeaveGrState getJoinOrLeaveGrStateInfo() {
        return getJoinOrLeaveGrStateInfoImpl();
    }

    public void goConfForGRjoin(Activity activity) {
        goConfForGRjoinImpl(activity);
    }

    public void initialize() {
        initializeImpl();
    }

    public boolean isGRJoinInBack() {
        return isGRJoinInBackImpl();
    }
}
