/*
 * On switch confirmation, looks up the activity's LeaveConfModel and passes all three arguments to
 * switchCall; does nothing if none is found.
 */
package us.zoom.proguard;

public class FragmentDispatcher extends SwitchMeetingDialog {
    @Override
    protected void onConfirmSwitch(String action, String joinMeetingNo, boolean isPresentOnly) {
        LeaveConfModel model = (LeaveConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), LeaveConfModel.class.getName());
        if (model != null) {
            model.switchCall(action, joinMeetingNo, isPresentOnly);
        }
    }
}
