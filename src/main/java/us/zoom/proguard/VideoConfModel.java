/*
 * Conference model built on VideoConfPipModel with its own log tag. showAskStartVideoDialog checks
 * the video and silent-mode state for a share source's conference instance. When the prompt
 * applies, it posts a string resource, chosen by whether the requesting user is a co-host, to the
 * dialog live data. switchVideo maps an on/off request onto the inherited muteVideo.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;

import us.zoom.videomeetings.R;

public class VideoConfModel extends VideoConfPipModel {
    public VideoConfModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    @Override // us.zoom.proguard.VideoConfPipModel
    protected String getLogTag() {
        return "ZmVideoConfModel";
    }

    public void showAskStartVideoDialog(ShareSourceInfo shareSourceInfo) {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // With no default conference context or no video object, the method returns without
        // posting anything.
        if (defaultConfContext == null) {
            return;
        }
        IConfInst confInst = ZmVideoMultiInstHelper.getConfInst(shareSourceInfo.getConfInstType());
        VideoSessionMgr videoObj = confInst.getVideoObj();
        if (videoObj == null) {
            return;
        }
        boolean isMyVideoStarted = ConfDataHelper.getInstance().isMyVideoStarted();
        // The prompt is shown only when all four hold: video is not started in that instance, my
        // video is not started or the context is in silent mode, silent mode is not on now, and
        // this is not a direct share client.
        if (!videoObj.isVideoStarted() && (!isMyVideoStarted || defaultConfContext.inSilentMode()) && !ConfHelper.isInSilentModeNow() && !ZmCommonShareUtils.isDirectShareClient()) {
            int i = R.string.zm_msg_video_host_ask_to_start_video;
            CmmUser userById = confInst.getUserById(shareSourceInfo.getUserId());
            // Defaults to the host message. A user found in that instance and marked as co-host
            // switches to the co-host message, while an unknown user keeps the host one.
            if (userById != null && userById.isCoHost()) {
                i = R.string.zm_msg_video_cohost_ask_to_start_video;
            }
            ZmMutableLiveData zmMutableLiveData = this.getDialogData(ZmConfDialogLiveDataType.SHOW_ASK_START_VIDEO_DLG);
            // The live data may be absent for this dialog type, in which case nothing is posted.
            if (zmMutableLiveData != null) {
                zmMutableLiveData.setValue(Integer.valueOf(i));
            }
        }
    }

    /**
     * Turns my video on or off.
     */
    public void switchVideo(boolean on) {
        muteVideo(!on);
    }
}
