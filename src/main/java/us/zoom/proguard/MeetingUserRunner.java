/*
 * A ConfRenderUnit that is started for an int type and a user id, and reports that user id.
 */
package us.zoom.proguard;

public interface MeetingUserRunner extends ConfRenderUnit {
    boolean startRunning(int type, long userId);

    long getUserId();
}
