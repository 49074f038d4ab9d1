package com.google.firebase.iid;

/** Stand-in for firebase-iid's token answer (see FirebaseInstanceId). */
public interface InstanceIdResult {
    String getToken();
}
