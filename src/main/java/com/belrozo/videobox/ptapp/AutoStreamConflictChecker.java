/*
 * Single shared instance that asks the engine to show a stream-conflict message in the given
 * activity through a native call.
 */
package com.belrozo.videobox.ptapp;

import androidx.fragment.app.FragmentActivity;

public class AutoStreamConflictChecker {
    private native void showStreamConflictMessageImpl(FragmentActivity activity);

    private static final AutoStreamConflictChecker instance = new AutoStreamConflictChecker();

    public static AutoStreamConflictChecker getInstance() {
        return instance;
    }

    public void showStreamConflictMessage(FragmentActivity activity) {
        showStreamConflictMessageImpl(activity);
    }
}
