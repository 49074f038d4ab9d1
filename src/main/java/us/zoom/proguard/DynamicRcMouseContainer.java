/*
 * Makes a remote-control mouse view draggable inside its container and reports where it ends up.
 * onViewCreated finds the rc_mouse view and installs a touch listener. ACTION_DOWN records the
 * finger's offset inside the view, ACTION_MOVE clamps the new spot through correctPosition and
 * posts a throttled delayed sync, and ACTION_UP posts a final sync. syncPositionToService forwards
 * the view's left and top to ShareViewModel only while the meeting service reports the share view
 * UI in remote control mode. All posted syncs go through one handler, which uninit clears along
 * with the view reference.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class DynamicRcMouseContainer extends BaseRcFloatView {
    /**
     * Offset of the finger inside the mouse view, in pixels, captured on ACTION_DOWN and
     * subtracted from the raw coordinates of each later move.
     */
    private float clickX;
    private float clickY;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * this object.
     */
    private Handler handler = new Handler();
    /**
     * Wall-clock millis of the last throttled sync; starting at 0 lets the first move that changes
     * the margins post a sync at once.
     */
    private long lastPositionSyncTime;
    View rcMouseView;

    @Override // us.zoom.proguard.BaseRcFloatView
    protected String getLogTag() {
        return "ZmDynamicRcMouseConstainer";
    }

    @Override // us.zoom.proguard.BaseRcFloatView
    public void onViewReady() {
    }

    public DynamicRcMouseContainer(QaItemFactory dynamicViewProvider) {
        super(dynamicViewProvider);
    }

    // Clamps the requested position into the container; returns true if the margins changed.
    boolean correctPosition(int x, int y) {
        ZMLog.d(getLogTag(), "correctPostion() called with: x = [" + x + "], y = [" + y + "]");
        if (this.rcMouseView == null || this.mContainer == null) {
            return false;
        }
        // Measuring with an AT_MOST spec of Integer.MAX_VALUE gives the view's own size even
        // before it has been laid out.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST);
        this.rcMouseView.measure(makeMeasureSpec, makeMeasureSpec);
        int measuredWidth = this.rcMouseView.getMeasuredWidth();
        int measuredHeight = this.rcMouseView.getMeasuredHeight();
        int width = this.mContainer.getWidth();
        int height = this.mContainer.getHeight();
        int left = x < 0 ? 0 : x;
        int top = y < 0 ? 0 : y;
        // The right and bottom checks run after the zero floor, so the far edge wins: with a
        // 1000x800 container, a 100x50 view and a request of (950, -20), left becomes 900 and top
        // 0.
        if (left + measuredWidth > width) {
            left = width - measuredWidth;
        }
        if (top + measuredHeight > height) {
            top = height - measuredHeight;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.rcMouseView.getLayoutParams();
        if (layoutParams == null) {
            return false;
        }
        // An unchanged position returns false, which the touch listener treats as no movement, so
        // no sync is posted.
        if (layoutParams.topMargin == top && layoutParams.leftMargin == left) {
            return false;
        }
        layoutParams.topMargin = top;
        layoutParams.leftMargin = left;
        this.rcMouseView.setLayoutParams(layoutParams);
        return true;
    }

    private void syncPositionToService() {
        if (this.mActivityRef != null && this.rcMouseView != null) {
            ZMActivity zMActivity = this.mActivityRef.get();
            IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            if (iZmMeetingService == null) {
                return;
            }
            ViewModel mainConfViewModel = iZmMeetingService.getMainConfViewModel(zMActivity);
            if (mainConfViewModel == null) {
                return;
            }
            if (iZmMeetingService.isViewShareUI(mainConfViewModel) && iZmMeetingService.ismInRemoteControlMode(mainConfViewModel)) {
                // getLeft and getTop give the last laid-out position, so margins set through
                // setLayoutParams appear here only after a layout pass.
                float left = (float) this.rcMouseView.getLeft();
                float top = (float) this.rcMouseView.getTop();
                ShareViewModel shareViewModel = (ShareViewModel) ConfViewModelMgr.getInstance().getViewModel(zMActivity, ShareViewModel.class.getName());
                if (shareViewModel != null) {
                    shareViewModel.onRemoteControlSingleMove(left, top);
                }
            }
        }
    }

    /**
     * Sets the margins straight from the arguments, truncating toward zero (12.9 becomes 12), with
     * no clamping, no change check and no sync, unlike the drag path; nothing happens while the
     * view is missing or has no parent.
     */
    public void moveTo(float x, float y) {
        View view = this.rcMouseView;
        if (view != null) {
            View parent = (View) view.getParent();
            if (parent != null) {
                parent.getLocationOnScreen(new int[2]);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.rcMouseView.getLayoutParams();
                layoutParams.leftMargin = (int) x;
                layoutParams.topMargin = (int) y;
                this.rcMouseView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override // us.zoom.proguard.BaseRcFloatView
    public void onViewCreated(ViewGroup viewGroup, int i) {
        super.onViewCreated(viewGroup, i);
        // viewGroup must contain a view with ID rc_mouse, or the setOnTouchListener call below
        // fails on null.
        this.rcMouseView = viewGroup.findViewById(R.id.rc_mouse);
        this.rcMouseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Without a container the event is still consumed, so the drag is ignored rather
                // than passed on.
                if (DynamicRcMouseContainer.this.mContainer == null) {
                    return true;
                }
                ZMLog.d(DynamicRcMouseContainer.this.getLogTag(), "onTouch() called with: v = [" + view + "], event = [" + motionEvent + "]");
                // The finger's offset inside the view is stored so that
                // dragging keeps that point under the finger.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int[] location = new int[2];
                    DynamicRcMouseContainer.this.rcMouseView.getLocationOnScreen(location);
                    // Example: a view at screen (300, 500) touched at raw (320, 540) gives an
                    // offset of (20, 40), and a later move to raw (420, 640) requests margins
                    // (400, 600).
                    DynamicRcMouseContainer.this.clickX = motionEvent.getRawX() - ((float) location[0]);
                    DynamicRcMouseContainer.this.clickY = motionEvent.getRawY() - ((float) location[1]);
                    ZMLog.d(DynamicRcMouseContainer.this.getLogTag(), "onTouch: mClickXRelativeToRCFloatView " + DynamicRcMouseContainer.this.clickX + ", mClickYRelativeToRCFloatView " + DynamicRcMouseContainer.this.clickY);
                } else {
                    // A sync is posted only if the view actually moved
                    // and more than 200 ms passed since the last one; other moves update only the
                    // layout.
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        int rawX = (int) (motionEvent.getRawX() - DynamicRcMouseContainer.this.clickX);
                        int rawY = (int) (motionEvent.getRawY() - DynamicRcMouseContainer.this.clickY);
                        boolean moved = DynamicRcMouseContainer.this.correctPosition(rawX, rawY);
                        long currentTimeMillis = System.currentTimeMillis();
                        // With the last sync at t=1000, a move at t=1150 only updates the layout
                        // (150 is not over 200), while one at t=1250 posts a sync and becomes the
                        // new baseline; the sync itself runs 200 ms later.
                        if (!moved || currentTimeMillis - DynamicRcMouseContainer.this.lastPositionSyncTime <= 200) {
                            return true;
                        }
                        DynamicRcMouseContainer.this.lastPositionSyncTime = currentTimeMillis;
                        DynamicRcMouseContainer.this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DynamicRcMouseContainer.this.syncPositionToService();
                            }
                        }, 200);
                        return true;
                    } else if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
                        return true;
                    } else {
                        // Release always posts a sync and skips the throttle, so the final resting
                        // position is reported even when the last moves were skipped.
                        DynamicRcMouseContainer.this.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DynamicRcMouseContainer.this.syncPositionToService();
                            }
                        }, 200);
                    }
                }
                // Returning true, including for ACTION_DOWN, is what keeps the rest of the
                // gesture's events coming to this listener.
                return true;
            }
        });
    }

    public void setFloatViewVisible(boolean visible) {
        if (this.mActivityRef != null && this.rcMouseView != null) {
            // The margins put the view's top-left corner, not its center, at the container's
            // midpoint; before the container is laid out its size is 0, and so are the margins.
            if (visible) {
                int width = this.mContainer.getWidth();
                int height = this.mContainer.getHeight();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.rcMouseView.getLayoutParams();
                layoutParams.topMargin = height / 2;
                layoutParams.leftMargin = width / 2;
                this.rcMouseView.setLayoutParams(layoutParams);
                this.rcMouseView.setVisibility(View.VISIBLE);
                return;
            }
            this.rcMouseView.setVisibility(View.GONE);
        }
    }

    @Override // us.zoom.proguard.BaseRcFloatView
    public void uninit() {
        // Removing all callbacks keeps pending delayed syncs from running after the view reference
        // is dropped.
        if (this.mIsInit) {
            this.rcMouseView = null;
            this.handler.removeCallbacksAndMessages(null);
        }
        super.uninit();
    }
}
