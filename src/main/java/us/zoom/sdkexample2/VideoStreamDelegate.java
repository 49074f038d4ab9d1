/*
 * Callback interface receiving a video URL and stream name through SteamItemClicked.
 */
package us.zoom.sdkexample2;

public interface VideoStreamDelegate {
  void SteamItemClicked(String videoUrl, String streamName);
}
