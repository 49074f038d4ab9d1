/*
 * Turns this object into an SDK MeetingParameter by delegating to a native method.
 */
package us.zoom.internal.jni.bean;

import us.zoom.sdk.MeetingParameter;

public class MeetingParameterInternal {
    private native MeetingParameter convertImpl();

    public MeetingParameter convert() {
        return convertImpl();
    }
}
