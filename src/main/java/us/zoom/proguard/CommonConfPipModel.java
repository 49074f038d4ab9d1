/*
 * Routes conference UI commands. The base controller sees each command first, and only a command
 * it leaves unhandled reaches the device-status check here. That check forwards a ConfStatusEvent
 * payload into the matching live data for observers.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import us.zoom.core.helper.ZMLog;

public class CommonConfPipModel extends BaseConfUiController {

    public CommonConfPipModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmCommonConfPipModel";
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> command, T param) {

        if (super.handleUICommand(command, param)) {
            return true;
        }

        ZmConfUICmdType type = command.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", type.name());

        // A device-status command counts as handled even when its payload is not a ConfStatusEvent
        // or no live data is registered, so the caller stops there either way.
        if (type == ZmConfUICmdType.DEVICE_STATUS_CHANGED) {
            if (param instanceof ConfStatusEvent) {
                ZmMutableLiveData liveData = getUICmdLiveData(ZmConfUICmdType.DEVICE_STATUS_CHANGED);
                if (liveData != null) {
                    liveData.setValue((ConfStatusEvent) param);
                }
            }
            return true;
        }
        return false;
    }
}
