package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

/**
 * Every getter may return null when no live data exists for the requested type.
 */
public interface LiveDataProvider {
    @Nullable
    SingleEventLiveData2 getAnnotationLiveData(@NonNull ZmAnnotationLiveDataType zmAnnotationLiveDataType);

    @Nullable
    SingleEventLiveData2 getConfDialogLiveData(@NonNull ZmConfDialogLiveDataType zmConfDialogLiveDataType);

    @Nullable
    SingleEventLiveData2 getJoinConfirmLiveData(@NonNull ZmJoinConfirmMLiveDataType zmJoinConfirmMLiveDataType);

    @Nullable
    SingleEventLiveData2 getLiveDataByType(int i);

    @Nullable
    SingleEventLiveData2 getSceneLiveData(@NonNull ZmSceneLiveDataType zmSceneLiveDataType);

    @Nullable
    SingleEventLiveData2 getShareLiveData(@NonNull ZmShareLiveDataType zmShareLiveDataType);
}
