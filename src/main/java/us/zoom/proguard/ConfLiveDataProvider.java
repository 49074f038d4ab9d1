/*
 * Declares lookups for conference live-data holders. Each getter maps one kind of key to a
 * ZmMutableLiveData: a breakout, conference, UI command, leave, dialog, scene or share type, or a
 * raw position or id. Every result is marked nullable, so callers must check it before observing
 * or posting.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.BOLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

public interface ConfLiveDataProvider {

    @Nullable
    ZmMutableLiveData getBOLiveData(@NonNull BOLiveDataType type);

    @Nullable
    ZmMutableLiveData getConfLiveData(@NonNull ZmConfLiveDataType type);

    @Nullable
    ZmMutableLiveData getUICmdLiveData(@NonNull ZmConfUICmdType type);

    @Nullable
    ZmMutableLiveData getLeaveLiveData(@NonNull LeaveLiveDataType type);

    @Nullable
    ZmMutableLiveData getDialogLiveData(@NonNull ZmConfDialogLiveDataType type);

    @Nullable
    ZmMutableLiveData getSceneLiveData(@NonNull ZmSceneLiveDataType type);

    @Nullable
    ZmMutableLiveData getShareLiveData(@NonNull ZmShareLiveDataType type);

    /**
     * Looks up by position instead of by a typed key; the interface sets no range, so how
     * positions map to entries is left to the implementing class.
     */
    @Nullable
    ZmMutableLiveData getLiveDataByIndex(int pos);

    /**
     * Looks up by a numeric id instead of an enum type, with the same nullable contract as the
     * typed getters.
     */
    @Nullable
    ZmMutableLiveData getLiveDataById(int id);
}
