/*
 * Contract for objects exposing four Kotlin SharedFlow streams of IMProtos.GroupCallBackInfo, from
 * getGroupAddFlow, getGroupRemoveFlow, getGroupUpdateFlow and getGroupEventFlow, plus init and
 * release, whose effects depend on the implementation.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.IMProtos;

public interface GroupCallBackFlows {
    void init();
    
    @NonNull
    kotlinx.coroutines.flow.SharedFlow<IMProtos.GroupCallBackInfo> getGroupAddFlow();
    
    @NonNull
    kotlinx.coroutines.flow.SharedFlow<IMProtos.GroupCallBackInfo> getGroupRemoveFlow();
    
    @NonNull
    kotlinx.coroutines.flow.SharedFlow<IMProtos.GroupCallBackInfo> getGroupUpdateFlow();
    
    @NonNull
    kotlinx.coroutines.flow.SharedFlow<IMProtos.GroupCallBackInfo> getGroupEventFlow();
    
    void release();
}
