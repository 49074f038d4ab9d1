package us.zoom.proguard;

/**
 * What hosts the meeting's media on screen (a video scene such as ShareVideoScene); the main
 * thumbnail is started for one (MainThumbnailController.startThumbnail).
 */
public interface MediaContainer {
}
