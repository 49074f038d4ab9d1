package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

/**
 * Each getter returns null when no live data exists for the given type.
 */
public interface LiveDataProvider2 {


    @Nullable
    SingleEventLiveData2 getDataByType(int type);

    @Nullable
    SingleEventLiveData2 getAnnotationData(ZmAnnotationLiveDataType type);

    @Nullable
    SingleEventLiveData2 getJoinConfirmData(ZmJoinConfirmMLiveDataType type);

    @Nullable
    SingleEventLiveData2 getSceneData(ZmSceneLiveDataType type);

    @Nullable
    SingleEventLiveData2 getShareData(ZmShareLiveDataType type);

    @Nullable
    SingleEventLiveData2 getDialogData(ZmConfDialogLiveDataType type);
}
