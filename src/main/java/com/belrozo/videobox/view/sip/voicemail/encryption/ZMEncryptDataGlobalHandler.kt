/*
 * Keeps process-wide state in a Kotlin object. Its init block runs on first access and registers a
 * key-service listener, which from then on keeps currentDevice up to date. The provisioned flag is
 * only ever written through setFirstDeviceProvisioned. Screens register finish listeners, and
 * sendFinishEvent calls each of them on the caller's thread, in the order they were added.
 */
package com.belrozo.videobox.view.sip.voicemail.encryption

import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.server.IZmKbServiceSinkUI
import java.util.concurrent.CopyOnWriteArrayList
import us.zoom.proguard.EncryptionDeviceInfo
import us.zoom.proguard.DeviceProtoMapper
import us.zoom.proguard.KbServiceHelper
import us.zoom.videomeetings.R

/**
 * Shared state of the encrypted-data (voicemail encryption) screens: the module name their texts
 * show, this device as the key service last described it, and the finish events that close them,
 * handed to every listener added.
 */
object ZMEncryptDataGlobalHandler {

    interface GlobalFinishListener {
        fun onGlobalFinish(eventType: GlobalFinishEventType)
    }

    /**
     * Copy-on-write iteration works on a snapshot. A screen may therefore remove itself from
     * inside onGlobalFinish without disturbing the loop in sendFinishEvent.
     */
    private val finishListeners = CopyOnWriteArrayList<GlobalFinishListener>()

    /**
     * Held only in memory, so it starts as false in every new process.
     */
    private var provisioned = false

    private var currentDevice: EncryptionDeviceInfo? = null

    private val sinkListener = object : IZmKbServiceSinkUI.SimpleListener() {
        override fun OnGetIdentityAndDevices(reqId: String?, proto: PTAppProtos.ZmIdentityAndDevicesErrorOrResultProto) {
            // Only a successful answer that carries this device replaces the value. Error answers
            // leave the previous device in place.
            if (proto.isResult && proto.hasResult() && proto.result.hasThisDevice()) {
                currentDevice = DeviceProtoMapper.toDeviceInfo(proto.result.thisDevice)
            }
        }
    }

    /**
     * Runs on first access to the object, so identity answers that arrive before any member is
     * touched are not recorded.
     */
    init {
        IZmKbServiceSinkUI.getInstance().addListener(sinkListener)
    }

    /** This device, from the key service's latest identity answer; null before one came. */
    @JvmStatic
    fun getCurrentDevice(): EncryptionDeviceInfo? = currentDevice

    /** The signed-in account's name, as the backup key prompt shows it. */
    @JvmStatic
    fun getAccountName(): String = ZmPTApp.getInstance().loginApp.myName ?: ""

    /**
     * Asks the key service for a new backup key and returns the request's id; the key comes back
     * through IZmKbServiceSinkUI's OnGenerateBackupKeyEx with that id.
     */
    @JvmStatic
    fun getIdentityId(): String {
        // The id is returned even when the key-service API is null. In that case no request was
        // sent, and no answer will come back with that id.
        val reqId = KbServiceHelper.newRequestId()
        ZmPTApp.getInstance().commonApp.zmKbServiceAPI?.generateBackupKey(reqId)
        return reqId
    }

    /**
     * An update-alert page says when it opens (true) and closes (false). Nothing in the program
     * asks whether one is open, so nothing is kept.
     */
    @JvmStatic
    fun updateState(showing: Boolean) {
    }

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
        // Adding the same listener twice keeps a single entry, so it is called once per event.
        finishListeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: GlobalFinishListener) {
        finishListeners.remove(listener)
    }

    /** Tells every open encrypted-data screen to close as the event says. */
    @JvmStatic
    fun sendFinishEvent(eventType: GlobalFinishEventType) {
        // Listeners run one after another on the calling thread, in the order they were added.
        for (listener in finishListeners) {
            listener.onGlobalFinish(eventType)
        }
    }
}
