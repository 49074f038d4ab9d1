package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

/**
 * The meeting's archiving (the account keeps a copy of the meeting): posts its state to the status
 * strip (MEETING_STATUS_HANDLE_ARCHIVE); the indicator shows while the engine offers the archiving
 * disclaimer, the tip when the disclaimer is due.
 */
public class ArchiveController extends BaseConfUiController {
    public ArchiveController(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ArchiveController";
    }

    public void refresh() {
        // The indicator is refreshed without prompting the disclaimer, so the tip is never pinned
        // from here.
        refreshArchiveState(true, false);
    }

    public void refreshArchiveState(boolean refreshIndicator, boolean promptDisclaimer) {
        refreshArchive(new ArchiveRefreshInfo(refreshIndicator, promptDisclaimer));
    }

    public void refreshArchive(ArchiveRefreshInfo info) {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // Without a conference context, or without a request to refresh the indicator, nothing is
        // posted and the current status stays.
        if (confContext == null || !info.isRefreshIndicator()) {
            return;
        }
        StatusInfo status = new StatusInfo();
        status.setEnabled(confContext.isMeetingArchivingDisclaimerAvailable());
        // The tip is pinned only when the caller asked for the prompt and the engine says the
        // disclaimer is due.
        status.setPinned(info.isPromptDisclaimer() && confContext.needPromptArchiveDisclaimer());
        ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.MEETING_STATUS_HANDLE_ARCHIVE);
        // If there is no live data of this type, the status is dropped.
        if (liveData != null) {
            liveData.setValue(status);
        }
    }
}
