/*
 * Declares a single hook, onBeforeConfUIRecreate, that takes no arguments.
 */
package com.belrozo.videobox.conference.jni.confinst;

public interface IJoinOrLeaveSubConf {
    void onBeforeConfUIRecreate();
}
