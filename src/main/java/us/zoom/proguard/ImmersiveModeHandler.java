/*
 * Handles four immersive-mode UI commands: show or hide the download bar, and the
 * version-incompatible and download-failed tips. Each command posts true on the live data
 * registered for that same command type. Any other command goes to the base class first and, if it
 * is still unhandled, yields false.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import us.zoom.core.helper.ZMLog;

public class ImmersiveModeHandler extends ImmersiveBaseModel {
    public ImmersiveModeHandler(@Nullable ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmImmersiveModel";
    }

    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd, @NonNull T data) {
        // The base class gets the first chance, so a type it handles never reaches the branches
        // below.
        if (super.handleUICommand(cmd, data)) {
            return true;
        }
        ZmConfUICmdType type = cmd.getTypeInfo().getType();
        ZMLog.i(getLogTag(), "handleUICommand, type=%s", type.name());
        // The value is always true; the command type itself carries the meaning, so hide has its
        // own live data instead of posting false.
        if (type == ZmConfUICmdType.IMMERSE_MODE_SHOW_DOWNLOAD_BAR) {
            ZmMutableLiveData liveData = getUICmdLiveData(ZmConfUICmdType.IMMERSE_MODE_SHOW_DOWNLOAD_BAR);
            // A missing live data still counts as handled, so the command is consumed without
            // effect.
            if (liveData != null) {
                liveData.setValue(true);
            }
            return true;
        } else if (type == ZmConfUICmdType.IMMERSE_MODE_HIDE_DOWNLOAD_BAR) {
            ZmMutableLiveData liveData = getUICmdLiveData(ZmConfUICmdType.IMMERSE_MODE_HIDE_DOWNLOAD_BAR);
            if (liveData != null) {
                liveData.setValue(true);
            }
            return true;
        } else if (type == ZmConfUICmdType.IMMERSE_TIP_VERSION_INCOMPATIBLE) {
            ZmMutableLiveData liveData = getUICmdLiveData(ZmConfUICmdType.IMMERSE_TIP_VERSION_INCOMPATIBLE);
            if (liveData != null) {
                liveData.setValue(true);
            }
            return true;
        } else if (type == ZmConfUICmdType.IMMERSE_TIP_DOWNLOAD_FAILED) {
            ZmMutableLiveData liveData = getUICmdLiveData(ZmConfUICmdType.IMMERSE_TIP_DOWNLOAD_FAILED);
            if (liveData != null) {
                liveData.setValue(true);
            }
            return true;
        }
        return false;
    }
}
