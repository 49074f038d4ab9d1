/*
 * Declares the channels a conference screen reads its state from. Each observe method returns the
 * ZmMutableLiveData kept for one key of its enum type, so a caller subscribes per key instead of
 * polling, and the two setters push the screen's UI state and view type back in.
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
 * Hands out observable LiveData channels, one per conference, breakout, dialog, leave, scene,
 * share or UI-command type, and takes UI state and view-type updates.
 */
public interface ConfLiveDataSource {
    ZmMutableLiveData observeConfLiveData(ZmConfLiveDataType type);

    ZmMutableLiveData observeBoLiveData(BOLiveDataType type);

    ZmMutableLiveData observeDialogLiveData(ZmConfDialogLiveDataType type);

    ZmMutableLiveData observeLeaveLiveData(LeaveLiveDataType type);

    ZmMutableLiveData observeSceneLiveData(ZmSceneLiveDataType type);

    ZmMutableLiveData observeShareLiveData(ZmShareLiveDataType type);

    ZmMutableLiveData observeUiCmd(ZmConfUICmdType type);

    /**
     * State and view type are plain ints here, and nothing in this interface checks their range.
     */
    void setConfUiState(int state);

    void setConfViewType(int viewType);
}
