/*
 * Bridges polling callbacks into the conference view model's LiveData. onCreated registers the
 * listener under the polling module's key and clear removes it, so updates arrive only between
 * those two calls. Both item updates and removals post the PollStateInfo to
 * ON_POLLING_STATUS_CHANGED. A nonzero mode is posted as the SHOW_POLLING_RETRIEVE_DOC_FAILED
 * dialog value.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.ZmModules;

public class ConfPollModel extends BaseConfUiController {
    /**
     * Registered and unregistered as the same object, which lets clear remove exactly what
     * onCreated added.
     */
    private VideoViewListener pollingListener = new VideoViewListener() {

        @Override
        public void setItem(PollStateInfo pollStateInfo) {
            ZMLog.d(ConfPollModel.this.getLogTag(), "onPollingStatusChanged: ", new Object[0]);
            // Updates with an empty identifier, as judged by StringUtils.isEmptyOrNull, are ignored.
            if (StringUtils.isEmptyOrNull(pollStateInfo.getPollId())) {
                return;
            }
            ZmMutableLiveData<Object> confLiveData = ConfPollModel.this.getConfLiveData(ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED);
            if (confLiveData != null) {
                // Skipped quietly when the view model has no LiveData for this type.
                confLiveData.setValue(pollStateInfo);
            }
        }

        @Override
        public void setMode(int i) {
            ZMLog.d(ConfPollModel.this.getLogTag(), "onPollingStatusChanged: ", new Object[0]);
            // Zero means nothing to report. Any other value, for example 3, is posted unchanged as
            // Integer 3 for the dialog observer.
            if (i != 0) {
                ZmMutableLiveData<Object> dialogData = ConfPollModel.this.getDialogData(ZmConfDialogLiveDataType.SHOW_POLLING_RETRIEVE_DOC_FAILED);
                if (dialogData != null) {
                    dialogData.setValue(Integer.valueOf(i));
                }
            }
        }

        // Posts to the same channel as setItem, so an observer cannot tell a removal from an
        // update by the channel alone.
        @Override
        public void removeItem(PollStateInfo pollStateInfo) {
            ZMLog.d(ConfPollModel.this.getLogTag(), "onPollingStatusChanged: ", new Object[0]);
            if (!StringUtils.isEmptyOrNull(pollStateInfo.getPollId())) {
                ZmMutableLiveData<Object> confLiveData = ConfPollModel.this.getConfLiveData(ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED);
                if (confLiveData != null) {
                    confLiveData.setValue(pollStateInfo);
                }
            }
        }
    };

    public ConfPollModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    @Override // us.zoom.proguard.BaseConfUiController
    protected String getLogTag() {
        return "ZmConfPollModel";
    }

    @Override // us.zoom.proguard.BaseConfUiController
    public void clear() {
        // The listener is removed before the base class clears its state.
        CallbackRegistry.removeListener(ZmModules.MODULE_POLLING.toString(), this.pollingListener);
        super.clear();
    }

    @Override // us.zoom.proguard.BaseConfUiController
    public void onCreated() {
        // Registration comes after the base setup, so callbacks arrive only once that setup has
        // run.
        super.onCreated();
        CallbackRegistry.addListener(ZmModules.MODULE_POLLING.toString(), this.pollingListener);
    }
}
