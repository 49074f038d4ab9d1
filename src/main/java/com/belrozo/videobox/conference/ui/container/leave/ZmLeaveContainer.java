/*
 * Holds a leave button's container view and its settings, and turns a leave request into a tip
 * anchored on that screen. Setup goes through init or attach, then setActive. onLeaveClicked
 * passes the activity and this object to MeetingUiHelper. handleLeaveRequest shows the tip only
 * while the container is active, attached and inside a ZMActivity. After uninit drops the view,
 * requests, isShowing and isInArea all answer as if unattached.
 */
package com.belrozo.videobox.conference.ui.container.leave;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.view.panel.LeaveMeetingType;

import us.zoom.proguard.LeaveMeetingTip;
import us.zoom.proguard.LeaveRequest;
import us.zoom.proguard.MeetingUiHelper;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The leave button's part of a meeting screen (a view group): a click asks how to leave and shows
 * the leave tip under the group's leave button (over the group where none shows), on the given tip
 * layer. A high-priority container replaces a tip already shown; a normal one leaves it.
 */
public class ZmLeaveContainer {
    public enum Priority {
        LOW,
        NORMAL,
        HIGH
    }

    /**
     * The tip layer init passes when no layer is given.
     */
    private static final int NO_LAYER = -1;

    @Nullable
    private ViewGroup container;
    private LeaveMeetingType leaveType = LeaveMeetingType.NORMAL_MEETING_LEAVE;
    private Priority priority = Priority.NORMAL;
    private String tag = "";
    private int tipLayerId = NO_LAYER;
    /**
     * Starts false, so no tip shows until setActive(true).
     */
    private boolean active;
    /**
     * Starts true. When false, leave clicks are ignored, but requests that reach
     * handleLeaveRequest are still handled.
     */
    private boolean enabled = true;

    public void init(ViewGroup container, LeaveMeetingType leaveType, Priority priority, String tag) {
        attach(container, leaveType, priority, tag, NO_LAYER);
    }

    public void attach(ViewGroup container, LeaveMeetingType leaveType, Priority priority, String tag, int tipLayerId) {
        this.container = container;
        this.leaveType = leaveType;
        this.priority = priority;
        this.tag = tag;
        this.tipLayerId = tipLayerId;
    }

    /** Only an active container shows its tip; deactivating closes the tip it showed. */
    public void setActive(boolean active) {
        this.active = active;
        // The manager is told about deactivation as well as activation.
        LeaveContainerManager.getInstance().setActiveContainer(this, active);
        ZMActivity activity = getActivity();
        if (!active && activity != null) {
            // Closes only tips of this container's leave type.
            LeaveMeetingTip.dismissForType(activity.getSupportFragmentManager(), leaveType);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onLeaveClicked() {
        if (enabled) {
            MeetingUiHelper.onLeaveClicked(getActivity(), this);
        }
    }

    public void handleLeaveRequest(LeaveRequest<LeaveMeetingType> request) {
        ZMActivity activity = getActivity();
        if (!active || activity == null || container == null) {
            return;
        }
        if (LeaveMeetingTip.isShown(activity.getSupportFragmentManager())) {
            // With a tip already up, only HIGH replaces it; LOW and NORMAL both return here and
            // leave the shown tip alone.
            if (priority != Priority.HIGH) {
                return;
            }
            LeaveMeetingTip.dismiss(activity.getSupportFragmentManager());
        }
        View leave = container.findViewById(R.id.btnLeave);
        // Example: if btnLeave is found but isShown is false because it or a parent is not
        // visible, the tip anchors on the whole container instead.
        LeaveMeetingTip.show(activity, request, leave != null && leave.isShown() ? leave : container, tag, tipLayerId);
    }

    /** This container is active and its leave tip shows. */
    public boolean isShowing() {
        ZMActivity activity = getActivity();
        return active && activity != null && LeaveMeetingTip.isShown(activity.getSupportFragmentManager());
    }

    /** The point (in the container's coordinates) lies on its leave button. */
    public boolean isInArea(float x, float y) {
        View leave = container == null ? null : container.findViewById(R.id.btnLeave);
        // Only a VISIBLE button counts; INVISIBLE and GONE both give false.
        if (leave == null || leave.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        // getHitRect gives the button's bounds in its parent's coordinates. The point is truncated
        // toward zero before the test, so x 10.9 is tested as 10.
        leave.getHitRect(rect);
        return rect.contains((int) x, (int) y);
    }

    @Nullable
    private ZMActivity getActivity() {
        // Null while detached or when the view's activity is not a ZMActivity; every caller then
        // returns early or answers false.
        FragmentActivity activity = container == null ? null : ZmUiUtils.getFragmentActivity(container);
        return activity instanceof ZMActivity ? (ZMActivity) activity : null;
    }

    /** Lets go of the view group; a later init attaches again. */
    public void uninit() {
        container = null;
    }
}
