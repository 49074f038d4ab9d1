/*
 * Turns Q&A events into signals on conference live data. onCreated registers two listeners, one on
 * ZoomQAUI and one on QAUIApi, and clear removes both before the base class clears, so the
 * listeners are active only between those two calls. Each callback signals observers by setting a
 * value on the live data entry for a ZmConfLiveDataType, and skips the update when getConfLiveData
 * returns null. Several callbacks send their signal only for certain local roles or meeting types,
 * so observers of the same key may get no update for some participants.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.confapp.qa.ZoomQAUI;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.List;

import us.zoom.feature.qa.QAUIApi;

public class QAConfModel extends BaseConfUiController {
    private ZoomQAUI.IZoomQAUIListener zoomQaListener = new ZoomQAUI.SimpleZoomQAUIListener() {
        @Override
        public void onQuestionMarkedAsAnswered(String msgId) {
            updateQaButton();
        }

        @Override
        public void onReceiveAnswer(String msgId) {
            updateQaButton();
            // The answer notification is raised only in view-only meetings; the Q&A button refresh
            // above happens in every case.
            if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
                ZmMutableLiveData<Boolean> data = getConfLiveData(ZmConfLiveDataType.QA_ON_RECEIVE_ANSWER);
                if (data != null) {
                    data.setValue(true);
                }
            }
        }

        @Override
        public void onRefreshQAUI() {
            updateQaButton();
        }

        @Override
        public void onReceiveQuestion(String msgId) {
            updateQaButton();
            ZoomQAComponent component = ZoomQAComponentProvider.getQAComponent2();
            // Only a webinar host or panelist gets the received-question signal; a missing Q&A
            // component suppresses it.
            if (component != null && (component.isWebinarHost() || component.isWebinarPanelist())) {
                ZmMutableLiveData<Boolean> receiveQuestion = getConfLiveData(ZmConfLiveDataType.QA_ON_RECEIVE_QUESTION);
                if (receiveQuestion != null) {
                    receiveQuestion.setValue(true);
                }
            }
        }

        @Override
        public void onUserAdded(String userId) {
            // A user joining is reported through the same unencrypted-change signal as an attendee
            // audio status change.
            postSinkUnencryptedChange();
        }

        @Override
        public void onUserRemoved(String userId) {
            ZmMutableLiveData<Boolean> receiveQuestion = getConfLiveData(ZmConfLiveDataType.QA_ON_USER_REMOVED);
            if (receiveQuestion != null) {
                // The value is the current view-only state, so observers receive false as well as
                // true on each removal.
                boolean viewOnlyComingUp = ViewOnlyMeetingUtils.isViewOnlyMeeting2();
                receiveQuestion.setValue(viewOnlyComingUp);
            }
        }

        @Override
        public void onWebinarAttendeeRaisedHand(long hand) {
            // Raise and lower share one live data key. expanded is true for a raise and false for
            // a lower, selected carries the view-only flag, and the update time holds the
            // callback's long argument.
            ItemState itemState = new ItemState();
            itemState.setSelected(ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting());
            itemState.setUpdateTime(hand);
            itemState.setExpanded(true);
            ZmMutableLiveData data = getConfLiveData(ZmConfLiveDataType.QA_ON_WEBINAR_ATTENDEE_RAISE_LOWER_HAND);
            if (data != null) {
                data.setValue(itemState);
            }
        }

        @Override
        public void onWebinarAttendeeLowerHand(long hand) {
            ItemState itemState = new ItemState();
            itemState.setSelected(ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting());
            itemState.setUpdateTime(hand);
            itemState.setExpanded(false);
            ZmMutableLiveData data = getConfLiveData(ZmConfLiveDataType.QA_ON_WEBINAR_ATTENDEE_RAISE_LOWER_HAND);
            if (data != null) {
                data.setValue(itemState);
            }
        }

        @Override
        public void onAttendeeAudioUnencryptedStatusChanged(long userId, boolean isUnencrypted) {
            postSinkUnencryptedChange();
        }

        private void postSinkUnencryptedChange() {
            ZmMutableLiveData<Boolean> data = getConfLiveData(ZmConfLiveDataType.SINK_UNENCRYPTED_CHANGE);
            if (data != null) {
                // Unlike the other signals in this class, this one is delivered with postValue.
                data.postValue(true);
            }
        }

        private void updateQaButton() {
            ZmMutableLiveData<Boolean> updateQaButton = getConfLiveData(ZmConfLiveDataType.UPDATE_QABUTTON);
            if (updateQaButton != null) {
                updateQaButton.setValue(true);
            }
        }
    };

    private QAUIApi.QAUIListener qaUiListener = new QAUIApi.QAUIListenerAdapter() {
        @Override
        public void onRecvAnswers2(List<String> list) {
            refreshQaButton();

            // Answers are signalled only to participants who are not host or co-host, while
            // questions below are signalled only to host or co-host.
            if (!ConfHelper.isMyselfHostCoHostInstance()) {
                ZmMutableLiveData<Boolean> data = getConfLiveData(ZmConfLiveDataType.QA_ON_RECEIVE_ANSWER_MEETING);
                if (data != null) {
                    data.setValue(true);
                }
            }
        }

        @Override
        public void onRecvQuestions2(List<String> list) {
            refreshQaButton();
            if (ConfHelper.isMyselfHostCoHostInstance()) {
                ZmMutableLiveData data = getConfLiveData(ZmConfLiveDataType.QA_ON_RECEIVE_QUESTION);
                if (data != null) {
                    data.setValue(true);
                }
            }
        }
    };

    public QAConfModel(ZmBaseConfViewModel confViewModel) {
        super(confViewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmQAConfModel";
    }

    @Override
    public void onCreated() {
        super.onCreated();
        ZoomQAUI.getInstance().addListener(zoomQaListener);
        QAUIApi.getInstance().addListener(qaUiListener);
        // The first-time Q&A hint flag is set back to true each time the model is created.
        ConfDataHelper.getInstance().setmIsFirstTimeShowQAhint(true);
    }

    @Override
    public void clear() {
        ZoomQAUI.getInstance().removeListener(zoomQaListener);
        QAUIApi.getInstance().removeListener(qaUiListener);
        super.clear();
    }

    /**
     * Sends the same UPDATE_QABUTTON signal as updateQaButton in the ZoomQAUI listener.
     */
    private void refreshQaButton() {
        ZmMutableLiveData<Boolean> data = getConfLiveData(ZmConfLiveDataType.UPDATE_QABUTTON);
        if (data != null) {
            data.setValue(true);
        }
    }
}
