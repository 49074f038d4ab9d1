/*
 * Shows a newly generated backup key, waiting for the key service result that matches its request
 * id. onCreate reads the id. onViewCreated binds the views, enters the loading state, and
 * registers both the key service listener and the global finish listener, which onDestroyView
 * removes again. A successful result fills in the key and the device info and ends loading. A
 * failure logs the error, shows an alert and closes the screen. Next opens the confirm screen with
 * that device info, and Copy puts the key on the clipboard. The launch helpers do nothing unless
 * the user is web signed on.
 */
package us.zoom.proguard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.server.IZmKbServiceSinkUI
import com.belrozo.videobox.view.sip.voicemail.encryption.GlobalFinishEventType
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataGlobalHandler
import us.zoom.core.helper.ZMLog
import us.zoom.videomeetings.R

class KeyGenerateFragment : ZMDialogFragment(), SimpleActivity.BackKeyListener, View.OnClickListener, ZMEncryptDataGlobalHandler.GlobalFinishListener {
    /**
     * Set in onCreate from the arguments; only key service callbacks carrying this same id are
     * handled.
     */
    private var reqId: String? = null
    /**
     * Filled only by a successful result; until then Next returns without doing anything.
     */
    private var deviceInfo: EncryptionDeviceInfo? = null
    private var btnNext: Button? = null
    private var btnCopyKey: Button? = null
    private var keyLoadingView: ImageView? = null
    private var backupKeyView: TextView? = null
    private var keyInfoGroup: Group? = null

    /**
     * Registered in onViewCreated and removed in onDestroyView, so results arrive only while the
     * view exists.
     */
    private val sinkListener: IZmKbServiceSinkUI.Listener = object : IZmKbServiceSinkUI.SimpleListener() {
        override fun OnGenerateBackupKeyEx(
            reqId: String?,
            errorOrResult: PTAppProtos.ZmGenerateBackupKeyErrorOrResultProto
        ) {
            // The key service listener list is shared, so results for other requests are dropped
            // here.
            if (reqId != this@KeyGenerateFragment.reqId) {
                return
            }
            // Requires both the result flag and a present result; anything else is treated as an
            // error.
            if (errorOrResult.isResult && errorOrResult.hasResult()) {
                backupKeyView?.text = errorOrResult.result.backupKey
                // update deviceInfo
                val deviceInfoProto = errorOrResult.result.info
                deviceInfo = DeviceProtoMapper.toDeviceInfo(deviceInfoProto)
                setLoading(false)
            } else {
                if (errorOrResult.hasErrorDesc()) {
                    ZMLog.e(
                        TAG, StringBuilder()
                            .append("[OnGenerateBackupKeyEx] errorCode: ").append(errorOrResult.errorDesc.errorCode)
                        .append(", errorMsg: ").append(errorOrResult.errorDesc.errorMsg)
                        .toString()
                   )
                } else {
                    ZMLog.e(TAG, "[OnGenerateBackupKeyEx] unknown error.")
                }

                val title = getString(R.string.zm_encrypt_data_unable_generate_key_386885)
                val content = getString(R.string.zm_encrypt_data_try_again_later_386885)
                // On tablets the fragment finishes before the alert is shown from it; on phones
                // the alert is shown first and the fragment finishes afterwards.
                if (DeviceUtils.isTablet()) {
                    finishFragment(false)
                    EncryptDataAlertFragment.showFromFragment(this@KeyGenerateFragment, title, content)
                } else {
                    EncryptDataAlertFragment.showFromFragment(this@KeyGenerateFragment, title, content)
                    finishFragment(false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnNext = view.findViewById<Button>(R.id.btnNext).apply {
            setOnClickListener(this@KeyGenerateFragment)
        }
        btnCopyKey = view.findViewById<Button>(R.id.btnCopyKey).apply {
            setOnClickListener(this@KeyGenerateFragment)
        }
        keyLoadingView = view.findViewById(R.id.ivKeyLoading)
        backupKeyView = view.findViewById(R.id.tvBackupKey)
        keyInfoGroup = view.findViewById(R.id.gpKeyInfo)
        // Starts in the loading state with Next disabled, so Next cannot be pressed before a
        // result has set deviceInfo.
        setLoading(true)

        IZmKbServiceSinkUI.getInstance().addListener(sinkListener)
        ZMEncryptDataGlobalHandler.addListener(this)

        // require login first
        val isLogin = ZmPTApp.getInstance().loginApp.isWebSignedOn
        // Without web sign-on the screen closes right after setup; the listeners registered above
        // are still removed in onDestroyView.
        if (!isLogin) {
            finishFragment(false)
        }
    }

    /**
     * Switches between spinner and key info. The drawable is started or stopped only if it
     * implements Animatable.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            btnNext?.isEnabled = false
            keyInfoGroup?.visibility = View.GONE
            keyLoadingView?.visibility = View.VISIBLE
            val animatable = keyLoadingView?.drawable
            if (animatable is Animatable) {
                animatable.start()
            }
        } else {
            btnNext?.isEnabled = true
            keyInfoGroup?.visibility = View.VISIBLE
            keyLoadingView?.visibility = View.GONE
            val animatable = keyLoadingView?.drawable
            if (animatable is Animatable) {
                animatable.stop()
            }
        }
    }

    override fun onGlobalFinish(eventType: GlobalFinishEventType) {
        // Only FINISH_ALL closes this screen; other event types are ignored.
        if (eventType === GlobalFinishEventType.FINISH_ALL) {
            finishFragment(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        IZmKbServiceSinkUI.getInstance().removeListener(sinkListener)
        ZMEncryptDataGlobalHandler.removeListener(this)
    }

    /**
     * Back presses return true here, while shouldInterceptBackKey returns false; the keyboard
     * hooks do nothing and search returns false.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun shouldInterceptBackKey(): Boolean {
        return false
    }

    override fun onKeyboardOpen() {
    }

    override fun onKeyboardClosed() {
    }

    override fun onSearchRequested(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_encrypt_data_generate_key, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        reqId = bundle?.getString(ARG_REQ_ID)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btnCopyKey) {
            val currentActivity = activity
            // The safe cast means a detached fragment or a missing clipboard service just skips
            // the copy.
            val clipboard = currentActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboard != null) {
                // Copies whatever the key view shows, or "" if that view is missing.
                val text = backupKeyView?.text ?: ""
                clipboard.setPrimaryClip(ClipData.newPlainText("BackupKey", text))
            }
        } else if (id == R.id.btnNext) {
            // Before a successful result there is no device info, so the click is ignored.
            val deviceInfo = deviceInfo ?: return
            val infoState: SecurityVerificationState.InfoState = SecurityVerificationState.InfoState(deviceInfo)
            // Tablets finish first and then add the confirm screen in the parent container; phones
            // start the confirm screen and then finish.
            if (DeviceUtils.isTablet(context)) {
                finishFragment(false)
                ZMEncryptDataConfirmFragment.startInParent(this, infoState)
            } else {
                ZMEncryptDataConfirmFragment.start(this, infoState)
                finishFragment(false)
            }
        }
    }

    companion object {
        private const val TAG: String = "PBXEncryptVoicemailGenerateKeyFragment"

        private const val ARG_REQ_ID = "arg_req_id"

        /**
         * Opens the screen in a SimpleActivity with request code 0, carrying reqId as its only
         * argument.
         */
        fun startFromFragment(fragment: Fragment, reqId: String) {
            val isLogin = ZmPTApp.getInstance().loginApp.isWebSignedOn
            if (!isLogin) return
            val bundle = BundleUtils.createSingleBundle(ARG_REQ_ID, reqId)
            SimpleActivity.show(fragment, KeyGenerateFragment::class.java.name, bundle, 0)
        }

        /**
         * Opens the screen inside a new ContainerDialogFragment on the given manager.
         */
        fun startFromManager(fragMgr: FragmentManager?, reqId: String) {
            val isLogin = ZmPTApp.getInstance().loginApp.isWebSignedOn
            if (!isLogin) return
            val bundle = BundleUtils.createSingleBundle(ARG_REQ_ID, reqId)
            ContainerDialogFragment.show(
                fragMgr,
                KeyGenerateFragment::class.java.name,
                bundle
            )
        }

        /**
         * Adds the screen to an existing ContainerDialogFragment parent. Otherwise, if the caller
         * is a ZMDialogFragment, it opens a new container through getFragmentManagerByType(2). Any
         * other caller gets nothing.
         */
        fun startInParent(fragment: Fragment, reqId: String) {
            val isLogin = ZmPTApp.getInstance().loginApp.isWebSignedOn
            if (!isLogin) return
            val parent = fragment.parentFragment
            if (parent is ContainerDialogFragment) {
                val newFragment = KeyGenerateFragment()
                // Builds the bundle by hand under the same ARG_REQ_ID key that onCreate reads.
                newFragment.arguments = Bundle().apply {
                    putString(ARG_REQ_ID, reqId)
                }
                parent.addFragment(newFragment)
            } else if (fragment is ZMDialogFragment) {
                startFromManager(fragment.getFragmentManagerByType(2), reqId)
            }
        }
    }
}
