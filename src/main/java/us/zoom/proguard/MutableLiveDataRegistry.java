/*
 * Nine getters, one per family of meeting live data. Each takes that family's type enum, or a raw
 * int for user and conference commands, and returns a ZmMutableLiveData for that key.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.BOLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

/**
 * Hands out the meeting's live data of each kind, made on first request.
 */
public interface MutableLiveDataRegistry {
    ZmMutableLiveData getOrCreateLeaveMutableLiveData(LeaveLiveDataType type);

    ZmMutableLiveData getOrCreateSceneMutableLiveData(ZmSceneLiveDataType type);

    /**
     * User and conference commands are keyed by a plain int rather than an enum, so the interface
     * itself sets no range on the key; any int can be passed.
     */
    ZmMutableLiveData getOrCreateUserCmdMutableLiveData(int cmd);

    ZmMutableLiveData getOrCreateBoMutableLiveData(BOLiveDataType type);

    ZmMutableLiveData getOrCreateConfMutableLiveData(ZmConfLiveDataType type);

    ZmMutableLiveData getOrCreateShareMutableLiveData(ZmShareLiveDataType type);

    ZmMutableLiveData getOrCreateConfUiCmdMutableLiveData(ZmConfUICmdType type);

    ZmMutableLiveData getOrCreateDialogMutableLiveData(ZmConfDialogLiveDataType type);

    ZmMutableLiveData getOrCreateConfCmdMutableLiveData(int cmd);
}
