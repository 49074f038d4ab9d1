/*
 * Extends the audio picture-in-picture model so that conference events reach the UI through live
 * data. Muting schedules the top toolbar to hide. Status events go to the superclass first; only
 * commands 40 and 92 are handled here when it declines them. Command 92 marks its live data and,
 * if that data is observed and the scene, share and record checks pass, scans the current user
 * list for a recording user. It then either publishes a StartRecordInfo or hides the record status
 * view. Audio type changes that the superclass accepts also refresh interpretation in the live
 * transcript model.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import us.zoom.core.helper.ZMLog;

public class AudioConfViewModel extends AudioConfPipModel {

    public AudioConfViewModel(@NonNull ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }
    @Override
    protected String getLogTag() {
        return "ZmAudioConfModel";
    }

    @Override
    public void muteAudio(boolean mute) {
        // After the inherited mute, the top title model is asked to hide the toolbar after 5000
        // ms. A missing model is reported and skips the hide, while a null viewModel2 skips it
        // silently.
        super.muteAudio(mute);
        if (viewModel2 != null) {
            ConfTopTitleModel topTitleModel = (ConfTopTitleModel) viewModel2.getConfModel(ConfTopTitleModel.class.getName());
            if (topTitleModel == null) {
                ErrorReporter.reportNullPointer("muteAudio");
                return;
            }
            topTitleModel.hideToolbarDelayed(5000L);
        }
    }

    @Override
    protected boolean onConfStatusChanged(@NonNull ConfStatusEvent event) {
        // The superclass gets the first chance; a true result means the event was consumed, and
        // none of the cases below run.
        if (super.onConfStatusChanged(event)) {
            return true;
        }
        ZMLog.i(getLogTag(), "onConfStatusChanged2, result=%s", event.toString());
        switch (event.getCmd()) {
            case 40:
                // Live data 40 is updated only for events of the current conference instance, but
                // the command counts as handled either way.
                if (event.getConfInstType() == ConfInstMgr.getInstance().getCurrentConfInstType()) {
                    ZmMutableLiveData<Boolean> liveData = getLiveDataById(40);
                    if (liveData != null) {
                        liveData.setValue(true);
                    }
                }
                return true;
            case 92:
                handleRecordStatus();
                return true;
        }
        return false;
    }


    private void handleRecordStatus() {
        ZmMutableLiveData<Boolean> liveData = getLiveDataById(92);
        if (liveData == null) {
            return;
        }
        // postValue queues the update for the main thread, so the value is set even when nobody
        // observes it. The rest of the method runs only when an observer is active.
        liveData.postValue(true);
        if (!liveData.hasActiveObservers()) {
            return;
        }
        if (viewModel2 != null) {
            SceneConfModel sceneController = (SceneConfModel) viewModel2.getConfModel(SceneConfModel.class.getName());
            if (sceneController == null) {
                ErrorReporter.reportNullPointer("sinkConfRecordStatus");
                return;
            }
            // A restricted scene, a direct-share client or a missing record manager each leave the
            // record status view untouched.
            if (sceneController.getSceneManager().isSceneRestricted()) {
                return;
            }
        }
        if (ZmCommonShareUtils.isDirectShareClient()) {
            return;
        }
        RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
        if (recordMgr == null) {
            return;
        }
        if (!recordMgr.theMeetingisBeingRecording()) {
            hideRecordStatusView();
        } else {
            startRecordingStatusCheck();
        }


    }

    private void startRecordingStatusCheck() {
        CmmUserList userList = ConfInstMgr.getInstance().getCurrentConfInst().getUserList();
        if (userList == null) {
            hideRecordStatusView();
            return;
        }

        String recordUserName = null;
        // Takes the first user whose isRecording is true. An empty or null screen name is treated
        // the same as no recorder and hides the view.
        for (int i = 0; i < userList.getUserCount(); i++) {
            CmmUser user = userList.getUserAt(i);
            if (user != null && user.isRecording()) {
                recordUserName = user.getScreenName();
                break;
            }
        }

        if (StringUtils.isEmptyOrNull(recordUserName)) {
            hideRecordStatusView();
            return;
        }

        // Holding audio focus hides the view; otherwise the mute state is forced to true before
        // the prompt is published.
        if (AudioStatusMgr.getInstance().isAudioFocusHeld()) {
            hideRecordStatusView();
            return;
        }

        AudioStatusMgr.getInstance().setMuteState(true);

        StartRecordInfo startRecordInfo = new StartRecordInfo();
        startRecordInfo.setUserName(recordUserName);

        // The prompt is always built, but it is marked hidden in a view-only meeting whose user
        // cannot talk now. For example, a view-only meeting where talking is allowed gives
        // show=true.
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2() && !MeetingUtils.isViewOnlyUserCanTalkNow()) {
            startRecordInfo.setShow(false);
        } else {
            startRecordInfo.setShow(true);
        }
        ZmMutableLiveData<StartRecordInfo> liveData = getConfLiveData(ZmConfLiveDataType.CENTER_STARTING_RECORD);
        if (liveData != null) {
            liveData.setValue(startRecordInfo);
        }
    }

    @Override
    protected boolean onMyAudioTypeChanged(int audioType) {

        // Only a handled audio type change triggers refreshInterpretation, and the superclass
        // result is passed through unchanged.
        if (super.onMyAudioTypeChanged(audioType)) {
            if (viewModel2 != null) {
                LiveTranscriptConfModel liveTranscriptConfModel = (LiveTranscriptConfModel) viewModel2.getConfModel(LiveTranscriptConfModel.class.getName());
                if (liveTranscriptConfModel == null) {
                    ErrorReporter.reportNullPointer("onMyAudioTypeChanged");
                } else {
                    liveTranscriptConfModel.refreshInterpretation();
                }
            }
            return true;
        }
        return false;
    }
}
