/*
 * Holds an optional view in a protected field that subclasses assign, with null-guarded visibility
 * access and a lookup of the LeaveConfModel for the current activity.
 */
package us.zoom.proguard;

import android.view.View;

import us.zoom.uicommon.activity.ZMActivity;

public abstract class BaseViewHolderFragment extends ZmBaseContainer {
    protected View view;

    public void setViewVisibility(int i) {
        View currentView = this.view;
        if (currentView != null) {
            currentView.setVisibility(i);
        }
    }

    public View getView() {
        return this.view;
    }

    /**
     * Returns null when there is no activity; otherwise the model comes from the shared
     * ConfViewModelMgr instance, keyed by that activity and the model's class name.
     */
    protected LeaveConfModel getSessionController() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        return (LeaveConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, LeaveConfModel.class.getName());
    }

    /** Returns the view's visibility, or {@link View#GONE} when there is no view. */
    public int getViewVisibility() {
        View currentView = this.view;
        if (currentView == null) {
            return View.GONE;
        }
        return currentView.getVisibility();
    }
}
