/*
 * Singleton that starts, stops and refreshes the main thumbnail by dispatching UI commands through
 * the conference status holder. startThumbnail checks the meeting state first and falls back to
 * stopThumbnail when the thumbnail should not run; otherwise it records the session in both id
 * fields and dispatches a run command carrying camera, session, type and container. stopThumbnail
 * clears only activeSessionId, so sessionId keeps the last started session. hideThumbnail acts on
 * the view directly and dispatches nothing.
 */
package us.zoom.proguard;

import android.view.View;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.context.uisession.ZmMainThumbnailSession;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.video.ThumbnailRenderView;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MainThumbnailController {
    private static MainThumbnailController INSTANCE = new MainThumbnailController();
    private long sessionId = 0;
    private long activeSessionId = 0;

    public static MainThumbnailController getInstance() {
        return INSTANCE;
    }

    private MainThumbnailController() {
    }

    /**
     * 请求启动 Thumbnail
     */
    public void startThumbnail(int cameraId, long sessionId, ZmMainThumbnailSession.Type type, MediaContainer mediaContainer) {
        //处于 GR 中时不启动（ShareVideoScene 除外）
        if (!(mediaContainer instanceof ShareVideoScene) && GRMgr.getInstance().isInGR()) {
            // Stopping here, not only returning, also ends a thumbnail that was already running.
            stopThumbnail();
            return;
        }
        //非视频会议、无人发送视频且参会人数不少于2时不启动
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        IConfInst confInst = ConfInstMgr.getInstance().getBaseDefaultConfInst();
        // A missing conference context counts as not a video meeting.
        boolean isVideoMeeting = defaultConfContext != null && !defaultConfContext.isAudioOnlyMeeting() && !defaultConfContext.isShareOnlyMeeting();
        boolean noOneIsSendingVideo = confInst.noOneIsSendingVideo();
        // All three must hold to stop: e.g. an audio-only meeting with no video sent and 3 clients
        // not on hold stops, while the same meeting with 1 such client still starts.
        if (!isVideoMeeting && noOneIsSendingVideo && confInst.getClientWithoutOnHoldUserCount(false) >= 2) {
            stopThumbnail();
            return;
        }

        this.sessionId = sessionId;
        // Both fields take the new id; activeSessionId is the one stopThumbnail resets to 0.
        this.activeSessionId = sessionId;
        MainThumbnailRunInfo runInfo = new MainThumbnailRunInfo(cameraId, sessionId, type, mediaContainer);
        // The camera id doubles as the command data's id, and runInfo carries the full request to
        // the receiver.
        ConfStateManager.getInstance().getStatusHolder().dispatchUICmd(new ConfUICmd(new ConfUICmdData(cameraId, ZmConfUICmdType.MAIN_THUMBNAIL_RUN), runInfo));
    }

    /**
     * 隐藏Thumbnail并停止其运行
     */
    public void hideThumbnail(ZMActivity activity) {
        // Only the conference activity hosts the render view, so other activities are ignored.
        if (!(activity instanceof ConfActivity)) {
            return;
        }
        ThumbnailRenderView thumbnailRenderView = activity.findViewById(R.id.thumbnailRenderView);
        if (thumbnailRenderView == null) {
            return;
        }
        thumbnailRenderView.stopRunning();
        // Running is stopped before hiding; INVISIBLE keeps the view's space in the layout, unlike
        // GONE.
        thumbnailRenderView.setVisibility(View.INVISIBLE);
    }

    /**
     * 停止Thumbnail
     */
    public void stopThumbnail() {
        this.activeSessionId = 0;
        // The stop command carries id 0 and no payload, since it does not target one session.
        ConfStateManager.getInstance().getStatusHolder().dispatchUICmd(new ConfUICmd(new ConfUICmdData(0, ZmConfUICmdType.MAIN_THUMBNAIL_STOP), null));
    }

    /**
     * 更新Thumbnail
     */
    public void updateThumbnail() {
        ConfStateManager.getInstance().getStatusHolder().dispatchUICmd(new ConfUICmd(new ConfUICmdData(0, ZmConfUICmdType.MAIN_THUMBNAIL_UPDATE), null));
    }
}
