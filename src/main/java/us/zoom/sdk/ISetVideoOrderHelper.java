package us.zoom.sdk;

import java.util.List;

/**
 * Sets the order of the video gallery.
 */
public interface ISetVideoOrderHelper {
    /**
     * The user ids in the order the host set for the gallery.
     */
    List<Long> getVideoOrderList();
}
