/*
 * Declares lookups that each return a ZmSingleMutableLiveData for a type key. The lookups are
 * grouped by area (annotation, conference dialog, join confirm, scene and share), plus one keyed
 * by a plain int. Every lookup is nullable, so callers must handle a type that has no live data.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;

public interface LiveDataProvider {
    @Nullable
    ZmSingleMutableLiveData getAnnotationLiveData(@NonNull ZmAnnotationLiveDataType zmAnnotationLiveDataType);

    @Nullable
    ZmSingleMutableLiveData getConfDialogLiveData(@NonNull ZmConfDialogLiveDataType zmConfDialogLiveDataType);

    @Nullable
    ZmSingleMutableLiveData getJoinConfirmLiveData(@NonNull ZmJoinConfirmMLiveDataType zmJoinConfirmMLiveDataType);

    /**
     * Looks up by a raw int key instead of an enum type; the result may be null, as with the other
     * lookups.
     */
    @Nullable
    ZmSingleMutableLiveData getLiveDataByType(int i);

    @Nullable
    ZmSingleMutableLiveData getSceneLiveData(@NonNull ZmSceneLiveDataType zmSceneLiveDataType);

    @Nullable
    ZmSingleMutableLiveData getShareLiveData(@NonNull ZmShareLiveDataType zmShareLiveDataType);
}
