/*
 * Shows a ten-second countdown that dials the emergency number passed in its arguments, unless the
 * user dismisses the dialog first. onCreateView wires the buttons and fills the address area from
 * the SIP call manager's emergency address. onResume starts the timer, and its progress listener
 * dials once progress reaches zero. Accepting dials at once. Every exit path, whether ignore, end
 * call, accept or timeout, goes through dismiss.
 */
package us.zoom.proguard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.view.SimpleAnimCloseView
import us.zoom.uicommon.widget.bar.ZmCircleProgressbar
import us.zoom.videomeetings.R

/**
 * fragment for emergency call automation
 */
class EmergencyAutomationFragment : ZMDialogFragment() {
    /**
     * Countdown ring; it is configured and started in onResume, and its progress listener triggers
     * the automatic call.
     */
    private var progressBar: ZmCircleProgressbar? = null
    private var ignoreButton: SimpleAnimCloseView? = null
    private var addressTitleView: TextView? = null
    private var addressView: TextView? = null

    /**
     * Reads the number stored by newInstance and hands it to dialNumber as is, so a missing
     * argument is passed through as null.
     */
    private fun callEmergencyNumber() {
        val phoneNumber = arguments?.getString(ARG_EMERGENCY_NUMBER)
        val callManager = CmmSIPCallManager.getInstance()
        callManager.dialNumber(phoneNumber)
    }

    /**
     * On a tablet this dialog may sit inside a ContainerDialogFragment, so closing that parent
     * removes this screen too. Other tablet hosts use a plain dialog dismiss, and phones use
     * finishFragment(true).
     */
    override fun dismiss() {
        val isTablet = DeviceUtils.isTablet(activity)
        if (isTablet) {
            val parentFragment = parentFragment
            if (parentFragment is ContainerDialogFragment) {
                parentFragment.dismiss()
            } else {
                super.dismiss()
            }
        } else {
            finishFragment(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.zm_sip_emergency_automation_fragment, container, false)
        progressBar = view.findViewById(R.id.circleProgressBar)
        ignoreButton = view.findViewById(R.id.btn_ignore)
        ignoreButton?.showClickable()
        ignoreButton?.setOnClickListener { dismiss() }
        addressTitleView = view.findViewById(R.id.txtE911AddrTitle)
        addressView = view.findViewById(R.id.txtE911Addr)

        val endCallBtn = view.findViewById<ImageView>(R.id.btnEndCall)
        endCallBtn.setOnClickListener { dismiss() }

        val callBtn = view.findViewById<ImageView>(R.id.btnAcceptCall)
        // Dials before dismissing, so the call is placed even though the fragment closes right
        // after.
        callBtn.setOnClickListener {
            callEmergencyNumber()
            dismiss()
        }
        val address =
            CmmSIPCallManager.getInstance().getEmergencyAddress()
        // addressType stays null when the call manager has no emergency address, and the null
        // address is still passed to formatAddress.
        val addressType = if (address != null) address.addrType else null
        val addr = CurrentUserInfo.formatAddress(
            if (address != null) address.addr else null
        )
        // An address is shown only for type 1 or type 0 with a non-empty formatted text. A null
        // address, any other type, or an empty string falls through to the no-address message.
        if (addressType != null && addressType == 1 || addressType != null && addressType == 0) {
            if (addr.isNotEmpty()) {
                // Type 1 picks the "detected" title; type 0 picks the "static" title.
                addressTitleView?.setText(
                    if (addressType != null && addressType == 1)
                        R.string.zm_sip_emergency_addr_detected_166817 else
                        R.string.zm_sip_emergency_addr_static_166817
                )
                addressView?.text = addr
                addressTitleView?.visibility = View.VISIBLE
                addressView?.visibility = View.VISIBLE
                // The early return keeps the fallback below from replacing the address that was
                // just shown.
                return view
            }
        }
        // Fallback: the title row carries the no-address text and the address line is removed from
        // layout.
        addressTitleView?.visibility = View.VISIBLE
        addressTitleView?.text = getString(R.string.zm_sip_e911_no_addr_166977)
        addressView?.visibility = View.GONE
        return view
    }

    override fun onResume() {
        super.onResume()
        // 10 * 1000 = 10000 ms, so the call is placed ten seconds after the screen resumes unless
        // it is dismissed first.
        progressBar?.setTimeMill((10 * 1000).toLong())
        progressBar?.startTimer()
        // Only a progress value of exactly 0 acts. It follows the same call-then-dismiss path as
        // the accept button.
        progressBar?.setOnProgressUpdateListener { progress ->
            if (progress == 0) {
                // countdown finished: place the call
                callEmergencyNumber()
                dismiss()
            }
        }
    }

    companion object {
        const val ARG_EMERGENCY_NUMBER = "arg_emergency_number"

        /**
         * Instance this fragment with arguments
         */
        fun newInstance(emergencyNumber: String?): EmergencyAutomationFragment {
            // The number, possibly null, is stored under ARG_EMERGENCY_NUMBER, which
            // callEmergencyNumber reads back.
            val arguments = BundleUtils.createSingleBundle(ARG_EMERGENCY_NUMBER, emergencyNumber)
            val emergencyAutomationFragment = EmergencyAutomationFragment()
            emergencyAutomationFragment.arguments = arguments
            return emergencyAutomationFragment
        }
    }
}
