/*
 * Declares lookups that hand out ZmSingleMutableLiveData instances: one generic lookup keyed by an
 * int, and five keyed by typed values for annotation, join confirmation, scene, share and dialog
 * data. Every lookup may return null, so callers must check the result before observing or setting
 * it.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

public interface LiveDataProvider2 {


    @Nullable
    ZmSingleMutableLiveData getDataByType(int type);

    @Nullable
    ZmSingleMutableLiveData getAnnotationData(ZmAnnotationLiveDataType type);

    @Nullable
    ZmSingleMutableLiveData getJoinConfirmData(ZmJoinConfirmMLiveDataType type);

    @Nullable
    ZmSingleMutableLiveData getSceneData(ZmSceneLiveDataType type);

    @Nullable
    ZmSingleMutableLiveData getShareData(ZmShareLiveDataType type);

    @Nullable
    ZmSingleMutableLiveData getDialogData(ZmConfDialogLiveDataType type);
}
