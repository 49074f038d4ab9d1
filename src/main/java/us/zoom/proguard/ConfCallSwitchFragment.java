/*
 * Forwards a confirmed meeting switch to the hosting ConfActivity's switchCall; under any other
 * host activity the confirmation does nothing.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ConfActivity;

public class ConfCallSwitchFragment extends SwitchMeetingDialog {

    @Override
    protected void onConfirmSwitch(String idToSwitch, String parentPointer, boolean isTablet) {
        if (getActivity() instanceof ConfActivity) {
            ((ConfActivity) getActivity()).switchCall(idToSwitch, parentPointer, isTablet);
        }
    }
}
