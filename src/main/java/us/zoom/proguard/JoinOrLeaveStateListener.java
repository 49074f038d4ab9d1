/*
 * Implementers receive the hosting FragmentActivity in both callbacks; no order between them is
 * set here.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;

/**
 * Callbacks for conference UI start and for the end of a join or leave.
 */
public interface JoinOrLeaveStateListener {
    void onConfUIReceiveJoinOrLeaveEnd(FragmentActivity activity);

    void onConfUIStarted(FragmentActivity activity);
}
