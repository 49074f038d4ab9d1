/*
 * Routes conference UI commands for the sidecar call-to-action list into LiveData. The base
 * controller handles a command first. Otherwise, each of the three sidecar command types posts its
 * payload to the LiveData registered for that type, if one exists and the payload has the expected
 * class.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import us.zoom.core.helper.ZMLog;

public class SidecarModel extends BaseConfUiController {

    public SidecarModel(ZmBaseConfViewModel vm) {
        super(vm);
    }

    @Override
    protected String getLogTag() {
        return "ZmZappSidecarModel";
    }

    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd, T t) {
        // A command taken by the base class stops here with true.
        if (super.handleUICommand(cmd, t)) {
            return true;
        }
        ZMLog.i(getLogTag(), "handleUICommand type=%s", cmd.toString());

        ZmConfUICmdType type = cmd.getTypeInfo().getType();
        if (type == ZmConfUICmdType.SIDECAR_CTA_LIST_CHANGED) {
            ZmMutableLiveData liveData = getUICmdLiveData(type);
            // Payloads of another class, or a type with no LiveData, are dropped silently.
            if (liveData != null && t instanceof CtaListModels.ListChangeModel) {
                liveData.setValue((CtaListModels.ListChangeModel) t);
            }
        } else if (type == ZmConfUICmdType.SIDECAR_CTA_REQUEST_URL_RESULT) {
            ZmMutableLiveData liveData = getUICmdLiveData(type);
            if (liveData != null && t instanceof CtaListModels.ItemSelection) {
                liveData.setValue((CtaListModels.ItemSelection) t);
            }
        } else if (type == ZmConfUICmdType.SIDECAR_CTA_REQUEST_RESOURCE_URL_RESULT) {
            ZmMutableLiveData liveData = getUICmdLiveData(type);
            if (liveData != null && t instanceof CtaListModels.ItemSelection) {
                liveData.setValue((CtaListModels.ItemSelection) t);
            }
        } else {
            return false;
        }
        // Returns false after posting, the same result as for unknown types, so only the base
        // class yields true.
        return false;
    }
}
