package com.belrozo.videobox.view.sip.voicemail.encryption

import com.belrozo.videobox.VideoBoxApplication
import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.videomeetings.R

/**
 * Shared state of the encrypted-data (voicemail encryption) screens: the module name their texts
 * show, and the finish events that close them, handed to every listener added.
 */
object ZMEncryptDataGlobalHandler {

    interface GlobalFinishListener {
        fun onGlobalFinish(eventType: GlobalFinishEventType)
    }

    private val finishListeners = CopyOnWriteArrayList<GlobalFinishListener>()

    private var provisioned = false

    /** Whether this device has been provisioned for encrypted data (set once its first key exists). */
    @JvmStatic
    fun isProvisioned(): Boolean = provisioned

    @JvmStatic
    fun setFirstDeviceProvisioned(provisioned: Boolean) {
        this.provisioned = provisioned
    }

    /** The name of the encrypted module, as the encrypted-data texts show it. */
    @JvmStatic
    fun getEncryptModuleString(): String =
        VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encrypt_data_module_name)

    @JvmStatic
    fun addListener(listener: GlobalFinishListener) {
        finishListeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: GlobalFinishListener) {
        finishListeners.remove(listener)
    }

    /** Tells every open encrypted-data screen to close as the event says. */
    @JvmStatic
    fun sendFinishEvent(eventType: GlobalFinishEventType) {
        for (listener in finishListeners) {
            listener.onGlobalFinish(eventType)
        }
    }
}
