/*
 * Adds a main-video flag and avatar and video subscription queries to MeetingUserRunner.
 */
package us.zoom.proguard;

public interface MainVideoState extends MeetingUserRunner {
     boolean isMainVideo();
     void setMainVideo( boolean isMainVideo);
     boolean isSubscribeAvatar();
     boolean isSubscribeVideo();
}
