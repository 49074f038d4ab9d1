/*
 * Shows a leave-meeting popup anchored to a view. It builds one of three leave panels, chosen from
 * the pending leave request, plus an assign-host panel that it swaps in and out. The static show
 * method stores the request in the shared leave model and the anchor in a static field, then adds
 * the fragment under a fixed tag that dismissForType, dismiss and isShown look up. Live-data
 * events registered while the tip is built switch between the panels, refresh the host panel or
 * close the tip. A tip restored from saved state closes itself on resume.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.view.panel.LeaveMeetingType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class LeaveMeetingTip extends BaseTipFragment {
    public static final String TAG = "ZmLeaveMeetingTip";
    /**
     * Set by show before the fragment is added, read in onCreateTip, and cleared in onDestroyView
     * so the static field stops holding the view.
     */
    @SuppressLint("StaticFieldLeak")
    private static View anchorView;

    /**
     * Stays null until onCreateTip runs, which is why the observers null-check it.
     */
    private BaseViewHolderFragment leaveContainer;

    private LeaveAssignHostPanel assignHostContainer;
    /**
     * Non-null only when onCreateTip got a bundle holding "tipState"; onResume treats that as a
     * restored tip and dismisses it.
     */
    private SparseArray<Parcelable> savedState = null;
    /**
     * Holds the observers added in observeLiveData until onDestroyView releases them.
     */
    private LiveDataBinder observerHelper = new LiveDataBinder();

    /**
     * Closes the tip only when its pending request has the given leave type, so a tip for a
     * different leave type stays open.
     */
    public static void dismissForType(FragmentManager fragmentManager, LeaveMeetingType type) {
        LeaveMeetingTip leaveMeetingTip = (LeaveMeetingTip) fragmentManager.findFragmentByTag("ZmLeaveMeetingTip");
        if (leaveMeetingTip != null) {
            LeaveRequest<?> leaveInfo = leaveMeetingTip.getLeaveInfo();
            if (leaveInfo != null && type == leaveInfo.getLeaveType()) {
                leaveMeetingTip.dismiss();
            }
        }
    }

    /**
     * Returns without showing if the activity, view model or leave model is missing; the last two
     * cases also report an error.
     */
    public static void show(ZMActivity zMActivity, LeaveRequest<?> leaveRequest, View view, String text, int layerId) {
        if (zMActivity == null) {
            return;
        }
        FragmentManager supportFragmentManager = zMActivity.getSupportFragmentManager();
        ZmBaseConfViewModel viewModel = ConfViewModelMgr.getInstance().getViewModel(zMActivity);
        if (viewModel == null) {
            ErrorReporter.reportError("show confMainViewModel is null");
            return;
        }
        LeaveConfModel leaveModel = (LeaveConfModel) viewModel.getModel(LeaveConfModel.class.getName());
        if (leaveModel == null) {
            ErrorReporter.reportError("show");
            return;
        }
        // The request has to be in the model before the fragment is created, because onCreateTip
        // reads it back through getLeaveInfo to pick the panel.
        leaveModel.reset();
        leaveModel.setPendingRequest(leaveRequest, text);
        LeaveMeetingTip leaveMeetingTip = new LeaveMeetingTip();
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_TIP_LAYER_ID", layerId);
        leaveMeetingTip.setArguments(bundle);
        // Stored statically before showing, since onCreateTip reads the anchor from this field
        // rather than from the arguments.
        anchorView = view;
        leaveMeetingTip.show(supportFragmentManager, "ZmLeaveMeetingTip");
    }

    public static void show(ZMActivity zMActivity, LeaveRequest<?> leaveRequest, String text, View view) {
        // Passes -1 as the layer id.
        show(zMActivity, leaveRequest, view, text, -1);
    }

    /**
     * Returns true only when a tip under the tag was found and dismissed; a null manager or no tip
     * gives false.
     */
    public static boolean dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        LeaveMeetingTip leaveMeetingTip = (LeaveMeetingTip) fragmentManager.findFragmentByTag("ZmLeaveMeetingTip");
        if (leaveMeetingTip == null) {
            return false;
        }
        leaveMeetingTip.dismiss();
        return true;
    }

    /**
     * Returns null when the leave model is unavailable, and callers treat that like a normal
     * leave.
     */
    private LeaveRequest<?> getLeaveInfo() {
        LeaveConfModel leaveModel = (LeaveConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                LeaveConfModel.class.getName());
        if (leaveModel == null) {
            return null;
        }
        return leaveModel.getPendingRequest();
    }

    private void observeLiveData() {
        HashMap hashMap = new HashMap();
        // True hides the leave panel and shows and refreshes the host panel. False does the
        // reverse, hiding the keyboard from the host panel first.
        hashMap.put(LeaveLiveDataType.LEAVE_TIP_SWITCH_TO_ASSIGN_HOST, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                ZMLog.d(LeaveMeetingTip.TAG, "LEAVE_TIP_SWITCH_TO_ASSIGN_HOST value=" + bool, new Object[0]);
                if (bool) {
                    if (LeaveMeetingTip.this.leaveContainer != null) {
                        LeaveMeetingTip.this.leaveContainer.setViewVisibility(View.GONE);
                    }
                    ZMLog.d(LeaveMeetingTip.TAG, "LEAVE_TIP_SWITCH_TO_ASSIGN_HOST mLeaveAssignHostContainer=" + LeaveMeetingTip.this.assignHostContainer, new Object[0]);
                    if (LeaveMeetingTip.this.assignHostContainer == null) {
                        return;
                    }
                    LeaveMeetingTip.this.assignHostContainer.setViewVisibility(View.VISIBLE);
                    LeaveMeetingTip.this.assignHostContainer.onRefresh();
                } else {
                    if (LeaveMeetingTip.this.leaveContainer != null) {
                        LeaveMeetingTip.this.leaveContainer.setViewVisibility(View.VISIBLE);
                        LeaveMeetingTip.this.leaveContainer.onRefresh();
                    }
                    if (LeaveMeetingTip.this.assignHostContainer == null) {
                        return;
                    }
                    KeyboardUtils.hideKeyboard(LeaveMeetingTip.this.getContext(), LeaveMeetingTip.this.assignHostContainer.getView());
                    LeaveMeetingTip.this.assignHostContainer.setViewVisibility(View.GONE);
                }
                // The early returns skip this when the host panel is null.
                LeaveMeetingTip.this.updateResumeState();
            }
        });
        hashMap.put(LeaveLiveDataType.LEAVE_TIP_REFRESH_ASSIGN_HOST, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                // Acts only while the host panel is visible (0 is View.VISIBLE). True refreshes it
                // at once; false only schedules an update.
                if (LeaveMeetingTip.this.assignHostContainer != null && LeaveMeetingTip.this.assignHostContainer.getViewVisibility() == 0) {
                    if (refresh) {
                        LeaveMeetingTip.this.assignHostContainer.onRefresh();
                    } else {
                        LeaveMeetingTip.this.assignHostContainer.scheduleUpdate();
                    }
                }
            }
        });
        hashMap.put(LeaveLiveDataType.LEAVE_TIP_DISMISS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                LeaveMeetingTip.this.dismiss();
            }
        });
        // The map ties each live-data type to its observer.
        this.observerHelper.addLeaveLiveDatas(getActivity(),getActivity(), hashMap);
    }

    /**
     * Listening is true only when the host panel is visible and the fragment is resumed. For
     * example, it is false when called from onPause, because isResumed has already turned false by
     * then.
     */
    private void updateResumeState() {
        LeaveConfModel leaveModel = (LeaveConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), LeaveConfModel.class.getName());
        if (leaveModel != null) {
            boolean listening = false;
            if (this.assignHostContainer != null && this.assignHostContainer.getViewVisibility() == 0 && isResumed()) {
                listening = true;
            }
            leaveModel.setListening(listening);
        }
    }

    /**
     * Reports only whether a fragment exists under the tag, not whether it is visible.
     */
    public static boolean isShown(FragmentManager fragmentManager) {
        boolean shown = false;
        if (fragmentManager == null) {
            return false;
        }
        if (((LeaveMeetingTip) fragmentManager.findFragmentByTag(TAG)) != null) {
            shown = true;
        }
        return shown;
    }

    @Override
    public void dismiss() {
        // Lets the model call showHideCancelButton before the fragment goes away, even when the
        // dismissal came from a live-data event.
        LeaveConfModel leaveModel = (LeaveConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                LeaveConfModel.class.getName());
        if (leaveModel != null) {
            leaveModel.showHideCancelButton();
        }
        super.dismiss();
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        int containerId;
        // A boLeave request takes precedence over grLeave when both are true; with no request, the
        // normal panel is used.
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.zm_fragment_leave_tip, null);
        LeaveRequest<?> leaveInfo = getLeaveInfo();
        boolean boLeave = leaveInfo != null && leaveInfo.isBoLeave();
        boolean grLeave = leaveInfo != null && leaveInfo.isGrLeave();
        if (boLeave) {
            this.leaveContainer = new BoLeaveContainer();
            containerId = R.id.leaveBoContainer;
        } else if (grLeave) {
            this.leaveContainer = new GRLeaveContainerFragment();
            containerId = R.id.leaveGrContainer;
        } else {
            this.leaveContainer = new NormalLeaveContainer();
            containerId = R.id.leaveNormalContainer;
        }
        // The chosen leave panel goes into its own slot in the layout, while the host panel is
        // attached to the root group.
        ViewGroup containerGroup = (ViewGroup) viewGroup.findViewById(containerId);
        this.leaveContainer.attachToContainer(containerGroup);
        this.leaveContainer.setViewVisibility(View.VISIBLE);
        this.assignHostContainer = new LeaveAssignHostPanel();
        this.assignHostContainer.attachToContainer(viewGroup);
        if (bundle != null) {
            this.savedState = bundle.getSparseParcelableArray("tipState");
        }
        // A tablet gets a fixed width. A phone gets its shorter screen side minus both margins,
        // for example 1080 and 2340 with a margin of 32 gives 1080 - 64 = 1016, so the width is
        // the same in either orientation.
        int margin = getResources().getDimensionPixelSize(R.dimen.zm_margin_medium);
        int width = DeviceUtils.isTablet(context) ? context.getResources()
                .getDimensionPixelSize(R.dimen.zm_security_enable_waitingroom_width) : Math.min(ZmUiUtils.getScreenWidth(context), ZmUiUtils.getScreenHeight(context)) - (margin * 2);
        // The height follows the content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        viewGroup.setLayoutParams(layoutParams);
        ZMTip zMTip = new ZMTip(context);
        zMTip.setBackgroundColor(Color.TRANSPARENT);
        zMTip.setBorderColor(Color.TRANSPARENT);
        zMTip.addView(viewGroup);
        zMTip.setShadowColor(Color.TRANSPARENT);
        View anchor = anchorView;
        // Without an anchor, the tip is shown unanchored.
        if (anchor != null) {
            zMTip.setAnchor(anchor, 1);
        }
        zMTip.setEnterAnimation(R.anim.zm_drop_down_in);
        // Observers are registered only after both panels exist, so events reach built panels.
        observeLiveData();
        return zMTip;
    }

    @Override
    public void onDestroyView() {
        // The observers are released before the view goes, and the static anchor is cleared
        // afterwards.
        this.observerHelper.release();
        super.onDestroyView();
        anchorView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        ZMLog.i(TAG, "onPause");
        // Runs after super.onPause, so isResumed is false and the model stops listening; pending
        // host-panel updates are then cancelled.
        updateResumeState();
        LeaveAssignHostPanel leaveAssignHostPanel = this.assignHostContainer;
        if (leaveAssignHostPanel != null) {
            leaveAssignHostPanel.cancelUpdates();
        }
    }

    @Override
    public void onResume() {
        // Runs after super.onResume, so isResumed is true when updateResumeState checks it.
        super.onResume();
        // A tip recreated from saved state is not kept
        if(savedState != null){
            dismiss();
        }else{
            updateResumeState();
            // Refreshes the host panel only if it was visible when paused, since updates were
            // cancelled in onPause.
            if (this.assignHostContainer != null && this.assignHostContainer.getViewVisibility() == 0)
            {
                this.assignHostContainer.onRefresh();
            }
        }
    }
}
