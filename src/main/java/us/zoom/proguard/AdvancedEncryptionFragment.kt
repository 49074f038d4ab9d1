/*
 * Shows the advanced encryption settings screen and routes its three options (activate, generate a
 * key, enter a backup key) to their follow-up screens. Clicks arrive in onClick, which opens each
 * follow-up as a child of the parent container on tablets or in its own activity otherwise. The
 * view references are bound in onViewCreated, which also registers with
 * ZMEncryptDataGlobalHandler; onDestroyView unregisters it, so a FINISH_ALL event closes the
 * screen only while its view exists. The companion's open overloads show the screen in a
 * SimpleActivity or a ContainerDialogFragment.
 */
package us.zoom.proguard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.util.NotificationMgr
import com.belrozo.videobox.view.sip.voicemail.encryption.GlobalFinishEventType
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataGlobalHandler
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout
import us.zoom.videomeetings.R

class AdvancedEncryptionFragment : ZMDialogFragment(), View.OnClickListener,
    ZMEncryptDataGlobalHandler.GlobalFinishListener {

    /**
     * Set in onViewCreated; reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnBack: ImageButton
    private lateinit var btnClose: Button
    private lateinit var activityOption: View
    private lateinit var generateOption: View
    private lateinit var inputOption: View

    /**
     * Back and Close both finish with true, while a global FINISH_ALL finishes with false; each
     * option picks its launch style from DeviceUtils.isTablet.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBack -> {
                finishFragment(true)
            }
            R.id.btnClose -> {
                finishFragment(true)
            }
            R.id.optionActivity -> {
                // The confirm screen receives a fresh ActiveState, unlike the backup-key path,
                // which builds a BackupState.
                val state = SecurityVerificationState.ActiveState()
                if (DeviceUtils.isTablet(context)) {
                    ZMEncryptDataConfirmFragment.startInParent(this, state)
                } else {
                    ZMEncryptDataConfirmFragment.start(this, state)
                }
            }
            R.id.optionGenerate -> {
                // The identity id is read from the global handler at click time, so the key screen
                // gets whatever value the handler holds at that moment.
                val identityId = ZMEncryptDataGlobalHandler.getIdentityId()
                if (DeviceUtils.isTablet(context)) {
                    KeyGenerateFragment.startInParent(this, identityId)
                } else {
                    KeyGenerateFragment.startFromFragment(this, identityId)
                }
                // Notifications are cleared after the key screen is launched, on both tablet and
                // phone.
                NotificationMgr.clearNotification(requireContext())
            }
            R.id.optionInput -> {
                if (DeviceUtils.isTablet(context)) {
                    EncryptDataInputKeyFragment.openFromParent(this)
                } else {
                    EncryptDataInputKeyFragment.open(this)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zm_setting_advanced_encryption, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener in onViewCreated, so the handler holds no reference to this
        // fragment once its view is gone.
        ZMEncryptDataGlobalHandler.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        btnBack = view.findViewById<ImageButton>(R.id.btnBack).apply {
            setOnClickListener(this@AdvancedEncryptionFragment)
        }
        btnClose = view.findViewById<Button>(R.id.btnClose).apply {
            setOnClickListener(this@AdvancedEncryptionFragment)
        }
        activityOption = view.findViewById<View>(R.id.optionActivity).apply {
            setOnClickListener(this@AdvancedEncryptionFragment)
        }
        generateOption = view.findViewById<View>(R.id.optionGenerate).apply {
            setOnClickListener(this@AdvancedEncryptionFragment)
        }
        inputOption = view.findViewById<View>(R.id.optionInput).apply {
            setOnClickListener(this@AdvancedEncryptionFragment)
        }

        // On tablets the title bar is repainted and Back is swapped for Close; on phones the
        // layout's own colours and button visibility are kept.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            val titlebar = view.findViewById<ZMIOSStyleTitlebarLayout>(R.id.panelTitleBar)
            titlebar.setBackgroundColor(resources.getColor(R.color.zm_white))
            val title = view.findViewById<TextView>(R.id.txtTitle)
            title.setTextColor(resources.getColor(R.color.zm_v2_txt_primary))
            btnBack.visibility = View.GONE
            btnClose.visibility = View.VISIBLE
        }

        // Registration comes last, after every view reference is bound.
        ZMEncryptDataGlobalHandler.addListener(this)
    }

    override fun onGlobalFinish(eventType: GlobalFinishEventType) {
        // Every other event type is ignored.
        if (eventType == GlobalFinishEventType.FINISH_ALL) {
            finishFragment(false)
        }
    }

    companion object {

        @JvmStatic
        fun open(fragment: Fragment) {
            // Opens the screen in a SimpleActivity with no arguments and request code 0.
            SimpleActivity.show(fragment, AdvancedEncryptionFragment::class.java.name, null, 0)
        }

        @JvmStatic
        fun open(fragmentManager: FragmentManager?) {
            // Hosts the screen in a dialog container; the nullable manager is passed on unchanged.
            ContainerDialogFragment.show(
                fragmentManager,
                AdvancedEncryptionFragment::class.java.name, null
            )
        }

        @JvmStatic
        fun open(activity: ZMActivity) {
            SimpleActivity.show(activity, AdvancedEncryptionFragment::class.java.name, null, 0)
        }
    }
}
