/*
 * Stands in for Firebase Instance ID (firebase-iid), which hands out the push token of this
 * installation. Firebase is served only from Google's own repository, not Maven Central, and has no
 * project to talk to here: asking for the instance id always fails, so no push token is ever cached.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IllegalStateException("Firebase is not available"));
    }
}
