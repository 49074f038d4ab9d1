/*
 * Concrete cloud document view that inflates its own layout and mutes and restores the local video
 * through the meeting service. checkVideoState acts only when the user's video is started or was
 * stopped by moving to the background. In that case it mutes video, records the mute in
 * SharePreviewSettings and marks sharing as paused. The parent's detach logic reads that record to
 * decide whether to call restoreVideoState, which unmutes. Every service call is skipped when
 * MainThreadFacade returns no IZmMeetingService.
 */
package com.belrozo.annotate.newannoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.SharePreviewSettings;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.videomeetings.R;

public class ZmNewAnnoCloudView extends ZmCmmAnnoCloudView {
    private static final String TAG = "ZmNewAnnoCloudView";

    public ZmNewAnnoCloudView(Context context) {
        super(context);
    }

    public ZmNewAnnoCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmNewAnnoCloudView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void checkVideoState() {
        ZMLog.i(TAG, "checkVideoState");

        FragmentActivity activity = ZmUiUtils.getFragmentActivity(this);
        // Mutes only when my video is on or video was already stopped by going to the
        // background.
        if (ZmVideoMultiInstHelper.isMyVideoStarted()
                || (ConfDataHelper.getInstance().isVideoStoppedByMoveToBackground())) {
            // Order here is mute, then record that the cloud document muted it, then report the
            // share pause. The view model is looked up from the activity that hosts this view.
            sinkInMuteVideo(ConfViewModelMgr.getInstance().getViewModel(activity), true);
            SharePreviewSettings.getInstance().setVideoMutedByCloudDocument(true);
            // The service is fetched again for the pause change and may be null even though the
            // mute call above used its own lookup.
            IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            if (service != null) {
                service.setSharePauseStateChange(ConfViewModelMgr.getInstance().getViewModel(activity), true);
            }
        }
    }

    @Override
    protected View getView(Context context) {
        // Inflated with no parent, so the layout root is returned unattached.
        return LayoutInflater.from(context).inflate(R.layout.zm_anno_cloud_view_new, null, false);
    }

    private int getToolbarHeight(ViewModel viewModelStoreOwner) {
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service != null) {
            service.getToolbarHeight(viewModelStoreOwner);
        }
        return 0;
    }

    /**
     * Forwards the mute request to the meeting service; does nothing when the service is
     * unavailable.
     */
    private void sinkInMuteVideo(ViewModel viewModelStoreOwner, boolean mute) {
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service != null) {
            service.sinkInMuteVideo(viewModelStoreOwner, mute);
        }
    }

    @Override
    protected void restoreVideoState() {
        ZMLog.i(TAG, "restoreVideoState");
        FragmentActivity activity = ZmUiUtils.getFragmentActivity(this);
        // Only unmutes; the pause state set in checkVideoState is not changed here.
        sinkInMuteVideo(ConfViewModelMgr.getInstance().getViewModel(activity), false);
    }
}
