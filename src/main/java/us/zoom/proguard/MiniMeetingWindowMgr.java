/*
 * Shows a meeting as a small draggable overlay window while the app is minimized, managed through
 * one lazily created instance. showMiniWindow inflates the container once, adds it to the
 * WindowManager, fills its video units and can move the task to the back. If overlay permission is
 * missing, showWithOverlayCheck first opens system settings, and onActivityResult shows the window
 * on return. The touch listener drags the window within the screen and below the status bar, and a
 * single tap returns to the meeting, which tears the window down. A conference UI listener is
 * registered while video units are being filled; it rebuilds them on user and status events and is
 * removed when the window is hidden with its content cleared.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.sdk.CustomizedMiniMeetingViewSize;
import us.zoom.sdk.MinMeetingView;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.MobileRTCVideoViewManager;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomUIDelegate;
import us.zoom.videomeetings.R;

public class MiniMeetingWindowMgr implements ActivityListener {
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    private static MiniMeetingWindowMgr sInstance;
    /**
     * Window size in pixels; updateWindowSize sets it and the drag bounds use it.
     */
    private int mWindowWidth;
    private int mWindowHeight;
    /**
     * Status bar height in pixels. It is the lowest y the window may take, so the window never
     * goes under the status bar.
     */
    private int mMinTop;
    /**
     * Raw pointer position at the last DOWN or MOVE event. Each move resets it, so every delta is
     * counted from the previous event and not from where the drag began.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    /**
     * Last window position in pixels, kept across shows. Zero in either coordinate makes
     * updateWindowSize fall back to the default corner placement.
     */
    private int mPosX;
    private int mPosY;
    /**
     * Screen size used to clamp dragging; refreshed on each show and on configuration changes.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Defaults in dp, converted with ZmUiUtils.dpToPx wherever they are used.
     */
    final int mDefaultWidthDp = 120;
    final int mDefaultHeightDp = 180;
    final int mDefaultTopDp = 45;
    final int mDefaultRightDp = 20;
    /**
     * When true, the next hideMiniWindow call does nothing, and that call clears the flag again.
     */
    private boolean mSkipNextHide = false;
    private WindowManager mWindowManager;
    private ViewGroup mVideoContainer;
    private MinMeetingView mMinMeetingView;
    private View mWaitingTitleView;
    private Context mContext;
    private GestureDetector mGestureDetector;
    private MobileRTCVideoUnitRenderInfo mVideoUnitRenderInfo;
    private CustomizedMiniMeetingViewSize mCustomViewSize;
    /**
     * Bound to the main looper, so a delayed share unit is added on the UI thread.
     */
    private Handler mMainHandler;

    private MiniMeetingWindowMgr() {
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The overlay type is TYPE_SYSTEM_ALERT on API N and above when overlay drawing is allowed,
     * and TYPE_TOAST otherwise; ZmRotationUtils.remapDeviceId then maps it.
     */
    private LayoutParams createLayoutParams(Context context) {
        LayoutParams params = new LayoutParams();
        int type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Settings.canDrawOverlays(context)) {
            type = LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            type = LayoutParams.TYPE_TOAST;
        }
        params.type = ZmRotationUtils.remapDeviceId(type);
        // Not focusable, so key input stays with whatever lies underneath. Top-left gravity makes
        // x and y offsets from the screen's top-left corner, which matches the drag arithmetic.
        params.flags |= LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.format = PixelFormat.RGBA_8888;
        params.x = mPosX;
        // The stored position can be below mMinTop, so y is raised here too.
        if (mPosY < mMinTop) {
            params.y = mMinTop;
        } else {
            params.y = mPosY;
        }
        params.height = mWindowHeight;
        params.width = mWindowWidth;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    /**
     * Does nothing unless moveToBack is true. A custom size is used as given in pixels, while the
     * default is 120×180 dp placed near the top-right corner. Example at density 3 on a 1080 px
     * wide screen: the window is 360×540, x = 1080 − 360 − 60 = 660 and y = 135.
     */
    private void updateWindowSize(Context context, boolean moveToBack) {
        if (!moveToBack) {
            return;
        }
        if (context == null) {
            return;
        }
        if (this.mCustomViewSize != null) {
            this.mWindowWidth = this.mCustomViewSize.getWidth();
            this.mWindowHeight = this.mCustomViewSize.getHeight();
        } else {
            mWindowWidth = ZmUiUtils.dpToPx(context, mDefaultWidthDp);
            mWindowHeight = ZmUiUtils.dpToPx(context, mDefaultHeightDp);
            // Default placement happens only when a coordinate is still 0. A position the user
            // dragged to survives later shows.
            if (mPosX == 0 || mPosY == 0) {
                mPosX = context.getResources().getDisplayMetrics().widthPixels - mWindowWidth - ZmUiUtils.dpToPx(context, mDefaultRightDp);
                mPosY = ZmUiUtils.dpToPx(context, mDefaultTopDp);
            }
        }
        // A custom size of zero or less falls back to the default dp size.
        if (mWindowWidth <= 0) {
            mWindowWidth = ZmUiUtils.dpToPx(context, mDefaultWidthDp);
        }
        if (mWindowHeight <= 0) {
            mWindowHeight = ZmUiUtils.dpToPx(context, mDefaultHeightDp);
        }
        mMinTop = StatusBarUtils.getStatusBarHeight(context);
        if (mPosY < mMinTop) {
            mPosY = mMinTop;
        }
    }

    private void addDefaultVideoUnit(MobileRTCVideoViewManager videoViewManager) {
        // With more than one client (on-hold users excluded), or in a view-only webinar, the
        // active video unit is shown. Otherwise the user from getActiveUser(1) is pinned, and if
        // that user is this client, sinkInMuteVideo(true) is called first.
        if (ConfInstMgr.getInstance().getCurrentConfInst().getClientWithoutOnHoldUserCount(true) > 1
                || ConfHelper.isWebinar() && ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            videoViewManager.addActiveVideoUnit(mVideoUnitRenderInfo);
        } else {
            long userId = ZmVideoStatusMgr.getInstance().getVideoHelper().getActiveUser(1);
            CmmConfStatus status = ConfInstMgr.getInstance().getCurrentConfInst().getConfStatusObj();
            if (status != null && status.isMyself(userId)) {
                ZMConfComponentMgr.getInstance().sinkInMuteVideo(true);
            }
            videoViewManager.addAttendeeVideoUnit(userId, mVideoUnitRenderInfo);
        }
    }

    public static MiniMeetingWindowMgr getInstance() {
        if (sInstance == null) {
            synchronized (MiniMeetingWindowMgr.class) {
                if (sInstance == null) {
                    sInstance = new MiniMeetingWindowMgr();
                }
            }
        }
        return sInstance;
    }

    /**
     * Only the clamp bounds are updated; an attached window is not moved here.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (mContext != null) {
            mScreenWidth = ZmUiUtils.getScreenWidth(mContext);
            mScreenHeight = ZmUiUtils.getScreenHeight(mContext);
        }
    }

    /**
     * Stores the size and places the window from the margins, which are in dp; the default margins
     * are used when the size is null. Because updateWindowSize repositions only in its default
     * branch, this placement sticks while a custom size is set.
     */
    public void setCustomViewSize(CustomizedMiniMeetingViewSize customViewSize) {
        this.mCustomViewSize = customViewSize;
        Context context = VideoBoxApplication.getNonNullInstance();
        if (customViewSize == null) {
            if (context == null) {
                return;
            }
            mPosX = context.getResources().getDisplayMetrics().widthPixels - this.mWindowWidth - ZmUiUtils.dpToPx(context, this.mDefaultRightDp);
            mPosY = ZmUiUtils.dpToPx(context, this.mDefaultTopDp);
        } else {
            if (context == null) {
                return;
            }
            mPosX = context.getResources().getDisplayMetrics().widthPixels - this.mWindowWidth - ZmUiUtils.dpToPx(context, customViewSize.getRightMargin());
            mPosY = ZmUiUtils.dpToPx(context, customViewSize.getTopMargin());
        }
    }

    /**
     * Every call removes all units and rebuilds them. A visible view or app share with a positive
     * sharer ID gets a share unit. That unit is posted to the main handler, 500 ms later when
     * called from showMiniWindow and with no delay otherwise, so it is added after onResume has
     * already run.
     */
    private void updateVideoUnits(boolean isChangeToBackground) {
        final MobileRTCVideoViewManager videoViewManager = mMinMeetingView.getVideoViewMgr();
        if (videoViewManager == null) {
            return;
        }

        SDKConfUIEventHandler.getInstance().addListener(mConfUIListener);

        videoViewManager.removeAllVideoUnits();

        long userId = getActiveShareUserId();
        if (userId > 0 && (isViewShareVisible() || isAppShareVisible())) {
            int delayMs = isChangeToBackground ? 500 : 0;
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoViewManager.addShareVideoUnit(userId, mVideoUnitRenderInfo);
                }
            }, delayMs);
        } else {
            addDefaultVideoUnit(videoViewManager);
        }

        mMinMeetingView.onResume();
    }

    /**
     * Returns -1 when there is no share object or no active share info; the caller's check for a
     * value above 0 then picks the default unit.
     */
    private long getActiveShareUserId() {
        ShareSessionMgr shareObj = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        if (shareObj == null) {
            return -1;
        }
        ConfAppProtos.ShareSourceInfo info = ZmCommonShareUtils.getActiveShareUserInfo();
        if (info == null) {
            return -1;
        }
        return info.getActiveUserID();
    }

    /**
     * True when the visible share status is 3, and false when there is no share object.
     */
    private boolean isViewShareVisible() {
        ShareSessionMgr shareObj = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        if (shareObj == null) {
            return false;
        }
        return shareObj.getVisibleShareStatus() == 3;
    }

    /**
     * True when the visible share status is 2, and false when there is no share object.
     */
    private boolean isAppShareVisible() {
        ShareSessionMgr shareObj = ConfInstMgr.getInstance().getCurrentConfInst().getShareObj();
        if (shareObj == null) {
            return false;
        }
        return shareObj.getVisibleShareStatus() == 2;
    }

    /**
     * Works only while the window exists: before the first show or after a full hide, these
     * references are null and the call is ignored.
     */
    private void refreshVideoUnits() {
        if (mVideoContainer == null || mWindowManager == null || mMinMeetingView == null) {
            return;
        }
        updateVideoUnits(false);
    }

    /**
     * Removes all video units and shows the waiting title in their place.
     */
    private void resetVideoUnits() {
        MobileRTCVideoViewManager videoViewManager = mMinMeetingView.getVideoViewMgr();
        if (videoViewManager != null) {
            videoViewManager.removeAllVideoUnits();
        }
        if (mWaitingTitleView != null) {
            mWaitingTitleView.setVisibility(View.VISIBLE);
        }
    }

    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Returning true lets mTouchListener stop at the gesture detector, so a tap never
            // moves the window.
            returnToMeeting();
            return true;
        }
    }

    private SDKConfUIEventHandler.ISDKConfUIListener mConfUIListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int event, long data) {
            switch (event) {
                // Event 1 drops the context, so a later returnToMeeting skips the SDK call and
                // only hides the window.
                case 1:
                    mContext = null;
                    break;

                case 46:
                    // Event 46 clears the units only when data is 1.
                    if (data == 1) {
                        resetVideoUnits();
                    }
                    break;
            }
            return super.onConfStatusChanged2(event, data);
        }

        @Override
        public boolean onUserEvent(int action, long userId, long userGuid, int requestId) {
            // Any user event rebuilds the units. For action 0 in silent mode, the units are then
            // cleared again and the waiting title is shown.
            updateVideoUnits(false);

            if (action == 0) {
                CmmConfContext confContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
                if (confContext != null && confContext.inSilentMode()) {
                    resetVideoUnits();
                }
            }
            return super.onUserEvent(action, userId, userGuid, requestId);
        }

        @Override
        public boolean onUserStatusChanged(int status, long userId, int value) {
            // Only user status 65 triggers a refresh, and only if the window is built.
            if (status == 65) {
                refreshVideoUnits();
            }
            return super.onUserStatusChanged(status, userId, value);
        }
    };

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mVideoContainer == null) {
                return true;
            }
            // The gesture detector sees every event first; when it consumes a tap, no drag
            // handling runs.
            if (mGestureDetector.onTouchEvent(event)) {
                return true;
            }

            int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    if (v.getParent() != null) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    LayoutParams params = (LayoutParams) v.getLayoutParams();
                    int totalDeltaX = (int) event.getRawX() - mTouchStartX;
                    int totalDeltaY = (int) event.getRawY() - mTouchStartY;
                    // The new position is the current layout position plus the delta, clamped to
                    // [0, screen width − window width] and [mMinTop, screen height − window
                    // height]. Example: x 660 plus a 500 px move, on a 1080 px screen with a 360
                    // px window, gives 1160, which is clamped to 720.
                    int x = params.x + totalDeltaX;
                    int y = params.y + totalDeltaY;
                    if (x < 0) {
                        x = 0;
                    }
                    params.x = x > (mScreenWidth - mWindowWidth) ? (mScreenWidth - mWindowWidth) : x;
                    if (y < mMinTop) {
                        y = mMinTop;
                    }
                    params.y = y > (mScreenHeight - mWindowHeight) ? (mScreenHeight - mWindowHeight) : y;
                    // The clamped position is saved so that a later show or createLayoutParams
                    // starts from where the user left the window.
                    mPosX = params.x;
                    mPosY = params.y;
                    mWindowManager.updateViewLayout(mVideoContainer, params);
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    break;
            }
            return true;
        }

    };

    @Override
    public void returnToMeeting() {
        // The SDK is asked to return only while a context is stored. The window is always torn
        // down afterwards, since clearContent is true.
        if (mContext != null) {
            ZoomSDK.getInstance().getMeetingService().returnToMeeting(mContext);
        }
        hideMiniWindow(true);
    }

    @Override
    public void showWithOverlayCheck(Activity activity) {
        // On API N and above without overlay permission, the settings screen for this package
        // opens with request code 1100, which onActivityResult checks. On affected versions a
        // watcher is started before that.
        if (ZmOsUtils.isAtLeastN() && !Settings.canDrawOverlays(activity)) {
            if (OverlayPermissionHelper.getInstance().isAffectedOverlayVersion()) {
                OverlayPermissionHelper.getInstance().startWatching(activity);
            }

            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + AppUtils.getPackageName(activity)));
            activity.startActivityForResult(intent, 1100);
        } else {
            showMiniWindow(activity, true);
        }
    }

    /** The extra menu item minimizes the meeting into the mini window. */
    @Override
    public void onClick(Activity activity) {
        showWithOverlayCheck(activity);
    }

    /**
     * A null activity is ignored. The application context is stored, not the activity. The views
     * are inflated once and reused until a full hide drops them.
     */
    public void showMiniWindow(Activity activity, boolean moveToBack) {
        if (activity == null) {
            return;
        }
        mContext = activity.getApplicationContext();
        mScreenWidth = ZmUiUtils.getScreenWidth(mContext);
        mScreenHeight = ZmUiUtils.getScreenHeight(mContext);
        updateWindowSize(mContext, moveToBack);
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        }
        if (mVideoContainer == null) {
            mVideoContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.zm_sdk_mini_meeting_window, null);
            mMinMeetingView = (MinMeetingView) mVideoContainer.findViewById(R.id.bigVideoView);
            mWaitingTitleView = mVideoContainer.findViewById(R.id.txtWaitingTitle);
            mVideoUnitRenderInfo = new MobileRTCVideoUnitRenderInfo(0, 0, 100, 100);
            mVideoUnitRenderInfo.is_border_visible = true;
            mGestureDetector = new GestureDetector(mContext, new TapListener());
            mVideoContainer.setOnTouchListener(mTouchListener);
        }
        // Layout parameters are built only when the view is attached. A size change while it is
        // already attached does not reach the window.
        if (!mVideoContainer.isAttachedToWindow()) {
            mWindowManager.addView(mVideoContainer, createLayoutParams(mContext));
        }
        mVideoContainer.setVisibility(View.VISIBLE);

        updateVideoUnits(true);

        // If the toolbar's ZoomUIDelegate is set, it handles minimizing; otherwise the task is
        // moved to the back.
        if (moveToBack) {
            ZoomUIDelegate listener = ConfToolbarMgr.getInstance().getListener();
            if (listener != null) {
                listener.afterMeetingMinimized(activity);
            } else {
                activity.moveTaskToBack(true);
            }
        }
    }

    // enabled again, the next hide is no longer swallowed
    public void setEnabled(boolean enabled) {
        // Disabling makes only the next hideMiniWindow call a no-op.
        mSkipNextHide = !enabled;
    }

    @Override
    public void hideMiniWindow(boolean clearContent) {
        // The skip flag is cleared on every early return, including when the window was never
        // built, so a pending skip can be used up without hiding anything.
        if (mVideoContainer == null || mWindowManager == null || mMinMeetingView == null || mSkipNextHide) {
            mSkipNextHide = false;
            return;
        }
        MobileRTCVideoViewManager videoViewManager = mMinMeetingView.getVideoViewMgr();
        if (videoViewManager != null) {
            videoViewManager.removeAllVideoUnits();
        }
        // Without clearContent the window is only set to GONE and stays attached. With it, the
        // view is removed, references and context are dropped, and the conference listener is
        // unregistered, so the next show inflates everything again.
        if (!clearContent) {
            mVideoContainer.setVisibility(View.GONE);
        } else {
            try {
                mWindowManager.removeView(mVideoContainer);
            } catch (Exception e) {
            }
            mVideoContainer = null;
            mMinMeetingView = null;
            mContext = null;

            SDKConfUIEventHandler.getInstance().removeListener(mConfUIListener);
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, Activity activity) {
        // Only request code 1100 is handled, and the overlay watcher is stopped first on affected
        // versions.
        if (activity != null && requestCode == 1100) {
            if (OverlayPermissionHelper.getInstance().isAffectedOverlayVersion()) {
                OverlayPermissionHelper.getInstance().stopWatching(activity);
            }
            // When permission still appears denied, the window is shown only on affected versions
            // where the helper reports that overlays can be drawn; otherwise this returns false.
            if (ZmOsUtils.isAtLeastN() && !Settings.canDrawOverlays(activity)) {
                if (!OverlayPermissionHelper.getInstance().isAffectedOverlayVersion() || !OverlayPermissionHelper.getInstance().canDrawOverlays()) {
                    return false;
                }
            }

            // Set before showing, so the next hideMiniWindow call is ignored once.
            mSkipNextHide = true;
            showMiniWindow(activity, true);
            return true;
        }
        return false;
    }
}
