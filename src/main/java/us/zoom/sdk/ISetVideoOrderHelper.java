package us.zoom.sdk;

/**
 * Sets the order of the video gallery.
 */
public interface ISetVideoOrderHelper {
}
