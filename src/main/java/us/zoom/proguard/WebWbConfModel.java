/*
 * Handles three conference UI commands after the parent WebWbConfPipModel has declined them. A
 * conference status change carrying cmd 74 registers the web whiteboard when allowed and signals
 * ON_MEETING_WEB_INIT_END. A cloud document UI change switches the meeting scene and publishes the
 * flag. A share icon refresh posts null to its live data. initConfUICmds registers the three
 * command types with the view model under this class's name. clear drops that view model, after
 * which initConfUICmds only reports a null pointer.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import us.zoom.core.helper.ZMLog;

/**
 * Conf model that handles the web whiteboard and cloud document UI commands.
 */
public class WebWbConfModel extends WebWbConfPipModel {
    protected ZmBaseConfViewModel confViewModel;

    public WebWbConfModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
        this.confViewModel = viewModel;
    }

    @Override
    protected String getLogTag() {
        return "MeetingWebWbConfModel";
    }


    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd, T data) {
        // The parent model gets the first chance. If it reports the command handled, none of the
        // branches below run.
        if (super.handleUICommand(cmd, data)) {
            return true;
        }
        ZMLog.d(getLogTag(), "handleUICommand type=%s", cmd.toString());
        boolean handled = false;
        ZmConfUICmdType cmdType = cmd.getTypeInfo().getType();
        if (cmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
            if (data instanceof ConfStatusEvent) {
                handled = handleConfStatusChanged((ConfStatusEvent) data);
            }
        } else if (cmdType == ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED) {
            // A true value switches to the cloud document scene and false to the default scene.
            // The same value is then set on that command's live data, if it exists.
            if (data instanceof Boolean) {
                boolean isCloudDocumentContentBeingShown = (Boolean) data;
                ZmBaseConfViewModel viewModel = confViewModel;
                if (isCloudDocumentContentBeingShown) {
                    WebMeetingUtils.switchToCloudDocumentScene(viewModel);
                } else {
                    WebMeetingUtils.switchToDefaultScene(viewModel);
                }
                ZmMutableLiveData<Boolean> liveData = getUICmdLiveData(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED);
                if (liveData != null) {
                    liveData.setValue(isCloudDocumentContentBeingShown);
                }
            }
        } else if (cmdType == ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_SHARE_ICON) {
            ZmMutableLiveData<Object> liveData = getUICmdLiveData(ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_SHARE_ICON);
            if (liveData != null) {
                // null is posted only as a refresh signal. The command counts as handled only when
                // the live data exists.
                liveData.setValue(null);
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void clear() {
        super.clear();
        this.confViewModel = null;
    }

    private boolean handleConfStatusChanged(ConfStatusEvent confStatusEvent) {
        // Status events with any other cmd value are left unhandled.
        if (confStatusEvent.getCmd() != 74) {
            return false;
        }
        // Registration and the init-end signal happen only when canRegisterWebWb allows it.
        // Otherwise the event is reported as unhandled.
        if (MeetingWebWbUtils.canRegisterWebWb()) {
            MeetingWebWbUtils.registerWebWb();
            ZmMutableLiveData<Object> uiCmdLiveData = getUICmdLiveData(ZmConfUICmdType.ON_MEETING_WEB_INIT_END);
            if (uiCmdLiveData != null) {
                uiCmdLiveData.setValue(true);
            }
            return true;
        }
        return false;
    }

    /**
     * Must run while confViewModel is still set, that is before clear. Otherwise nothing is
     * registered.
     */
    public void initConfUICmds() {
        if (confViewModel == null) {
            ErrorReporter.reportNullPointer("initConfUICmdToConfModel");
            return;
        }
        ZMLog.d(getLogTag(), "initConfUICmdToConfModel: ");
        //conf status changed
        confViewModel.registerConfUICmd(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED, WebWbConfModel.class.getName());
        //cloud document
        confViewModel.registerConfUICmd(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED, WebWbConfModel.class.getName());
        confViewModel.registerConfUICmd(ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_SHARE_ICON, WebWbConfModel.class.getName());
    }
}
