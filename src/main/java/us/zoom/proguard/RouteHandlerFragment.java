package us.zoom.proguard;

import android.os.Bundle;

/** A right-pane fragment of the tablet tabs that takes a new route in place rather than being replaced. */
public interface RouteHandlerFragment {
    /**
     * Takes the new route's arguments into the fragment already shown.
     */
    void updateRoute(Bundle route);
}
