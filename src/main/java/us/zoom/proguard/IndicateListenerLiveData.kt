/*
 * Keeps the given messenger callback registered with ZoomMessengerUIListenerMgr only while this
 * LiveData has active observers: it is added in onActive and removed in onInactive.
 */
package us.zoom.proguard

import androidx.lifecycle.MutableLiveData
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr

class IndicateListenerLiveData(
    private val mIndicateCallback: SimpleZoomMessengerUIListener
) : MutableLiveData<MessengerEvents.IndicateEvent>() {

    override fun onActive() {
        ZoomMessengerUIListenerMgr.getInstance().addListener(mIndicateCallback)
        super.onActive()
    }


    override fun onInactive() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(mIndicateCallback)
        super.onInactive()
    }
}
