package us.zoom.core.interfaces;

import android.os.Bundle;

/**
 * Takes the result a fragment hands back to the one that opened it.
 */
public interface OnFragmentResultListener {
    /**
     * Receives the Bundle just as the opened fragment set it.
     */
    void onFragmentResult(Bundle result);
}
