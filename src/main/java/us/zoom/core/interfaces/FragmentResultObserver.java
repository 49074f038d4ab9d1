package us.zoom.core.interfaces;

import android.os.Bundle;

/**
 * A fragment that handles a posted fragment result itself; true when it consumed the result.
 */
public interface FragmentResultObserver {
    /**
     * Each call gets one posted result bundle; returning true means it needs no further handling.
     */
    boolean handleFragmentResult(Bundle bundle);
}
