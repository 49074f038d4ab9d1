/*
 * Drives a toolbar button that pauses and resumes camera sharing. updateState records the share
 * content type and sets the button's label, icon and visibility. Clicks go through
 * toggleCameraState, which is throttled by isClickAllowed. Depending on the type, it takes a
 * picture or switches back to live camera share, then announces the change. attachToContainer must
 * run first, since it finds both views that the other methods check for null.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.videobox.share.model.ShareContentViewType;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public class ShareCameraBtnContainer extends ZmBaseContainer {
    /**
     * Minimum gap between accepted clicks, compared against elapsedRealtime deltas in
     * isClickAllowed.
     */
    private static final long CLICK_INTERVAL_MS = 1500;
    private FrameLayout shareCameraBtn;
    private ZMTextButton controlCameraBtn = null;
    /**
     * Last type passed to updateState; toggleCameraState branches on it, and any type other than
     * Camera or CameraPic makes clicks do nothing.
     */
    private ShareContentViewType contentViewType = ShareContentViewType.UnKnown;
    private long lastClickTime = 0;

    private void toggleCameraState() {
        FrameLayout frameLayout;
        int descriptionRes;
        // The log line is written both when the button is not attached and when the click is
        // throttled. The throttle runs before the type check, so even a click that then does
        // nothing starts a new 1500 ms window.
        if (this.shareCameraBtn == null || !isClickAllowed()) {
            ZMLog.d(getLogTag(), "click is too fast", new Object[0]);
            return;
        }
        ShareContentViewType shareContentViewType = this.contentViewType;
        if (shareContentViewType == ShareContentViewType.Camera) {
            VideoCapturer.getInstance().takePicture();
            frameLayout = this.shareCameraBtn;
            descriptionRes = R.string.zm_description_toolbar_btn_status_camera_already_paused_179638;
        } else if (shareContentViewType != ShareContentViewType.CameraPic) {
            return;
        } else {
            ZmCommonShareUtils.switchToShareCamera(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
            frameLayout = this.shareCameraBtn;
            descriptionRes = R.string.zm_description_toolbar_btn_status_camera_already_resumed_179638;
        }
        AccessibilityUtils.announceResourceTextNonInterruptible(frameLayout, descriptionRes);
    }

    @Override // us.zoom.proguard.ZmBaseContainer
    public void attachToContainer(ViewGroup viewGroup) {
        super.attachToContainer(viewGroup);
        FrameLayout frameLayout = (FrameLayout) viewGroup.findViewById(R.id.btnShareCamera);
        this.shareCameraBtn = frameLayout;
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ShareCameraBtnContainer.this.toggleCameraState();
            }
        });
        this.shareCameraBtn.setVisibility(View.GONE);
        this.controlCameraBtn = (ZMTextButton) viewGroup.findViewById(R.id.btnControlCamera);
        // Must follow the assignment of shareCameraBtn, because setTouchFeedbackEnabled returns
        // early while it is null.
        setTouchFeedbackEnabled(true);
        final ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Test loop: each run toggles and reposts itself after 1000 ms, up to 60 runs. Because
        // 1000 ms is under the 1500 ms throttle, accepted runs alternate: 0 ms is accepted, 1000
        // ms is refused and 2000 ms is accepted, so at most 30 runs change state. The count lives
        // in this one instance and is never reset.
        final Runnable runnable = new Runnable() {
            int clickCount = 0;

            @Override // java.lang.Runnable
            public void run() {
                if (this.clickCount < 60) {
                    ZMLog.d(ShareCameraBtnContainer.this.getLogTag(), "click count = " + this.clickCount, new Object[0]);
                    this.clickCount = this.clickCount + 1;
                    ShareCameraBtnContainer.this.toggleCameraState();
                    ShareCameraBtnContainer.this.shareCameraBtn.postDelayed(this, 1000L);
                }
            }
        };
        // Returning true consumes the long press, so the normal click listener does not fire for
        // it.
        this.shareCameraBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override // android.view.View.OnLongClickListener
            public boolean onLongClick(View view) {
                new CustomAlertDialog.Builder(activity).setCancelable(true).setTitleText((CharSequence) "Start Test Pause/Resume Test").setMessage("Continue to click the button 60 maxTimes with an interval of 1000ms").setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ShareCameraBtnContainer.this.shareCameraBtn.postDelayed(runnable, 1000L);
                    }
                }).setNegativeButtonRes(R.string.zm_btn_cancel, null).show();
                return true;
            }
        });
    }

    @Override // us.zoom.proguard.ZmBaseContainer
    protected String getLogTag() {
        return "ZmShareCameraBtnContainer";
    }

    @Override // us.zoom.proguard.ZmBaseContainer
    public void onRefresh() {
    }

    /**
     * Does nothing until the views are attached and an activity exists. Camera shows the pause
     * label and icon, and CameraPic shows the resume label and icon. Any other type hides the
     * button and returns before the final setVisibility. Icons change only when mActivityRef is
     * non-null.
     */
    public void updateState(ShareContentViewType shareContentViewType) {
        Activity activity = getActivity();
        if (this.shareCameraBtn != null && this.controlCameraBtn != null && activity != null) {
            this.contentViewType = shareContentViewType;
            if (shareContentViewType == ShareContentViewType.Camera) {
                this.controlCameraBtn.setText(R.string.zm_btn_pause_camera_179638);
                if (this.mActivityRef != null) {
                    this.controlCameraBtn.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.zm_ic_pause), null, null, null);
                }
            } else if (shareContentViewType != ShareContentViewType.CameraPic) {
                this.shareCameraBtn.setVisibility(View.GONE);
                return;
            } else {
                this.controlCameraBtn.setText(R.string.zm_btn_resume_camera_179638);
                if (this.mActivityRef != null) {
                    this.controlCameraBtn.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.zm_ic_play), null, null, null);
                }
            }
            this.shareCameraBtn.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void setTouchFeedbackEnabled(boolean enabled) {
        FrameLayout frameLayout = this.shareCameraBtn;
        if (frameLayout == null) {
            return;
        }
        // Returning false leaves the click and long-click listeners working; only alpha changes,
        // dimming to 0.4 on press and restoring 1.0 on release. Passing false removes the
        // listener.
        frameLayout.setOnTouchListener(enabled ? new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    ShareCameraBtnContainer.this.shareCameraBtn.setAlpha(0.4f);
                } else if (action != MotionEvent.ACTION_UP) {
                    return false;
                } else {
                    ShareCameraBtnContainer.this.shareCameraBtn.setAlpha(1.0f);
                }
                return false;
            }
        } : null);
    }

    /**
     * Example: with lastClickTime at 10000, a click at 11000 is refused and leaves the stamp
     * unchanged; a click at 11600 is accepted and stores 11600.
     */
    protected boolean isClickAllowed() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - this.lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        this.lastClickTime = elapsedRealtime;
        return true;
    }
}
