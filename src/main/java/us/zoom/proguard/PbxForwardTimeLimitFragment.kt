/*
 * Lets the user pick a call-forward time limit from five fixed choices and returns the length in
 * milliseconds along with its label. The companion starters put the current choice and request
 * code into the arguments. They open the screen either through SimpleActivity or inside a
 * ContainerDialogFragment. onViewCreated checks the radio for that duration. A later change of
 * selection goes through returnResult. On a tablet that loops into this fragment's own
 * onFragmentResult, which posts the result and dismisses. On a phone it sets the activity result
 * and finishes.
 */
package us.zoom.proguard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.belrozo.videobox.SimpleActivity

import us.zoom.core.interfaces.OnFragmentResultListener
import us.zoom.videomeetings.R

class PbxForwardTimeLimitFragment : ZMDialogFragment() {

    companion object {

        // 单位：ms
        private const val PARAM_CURRENT_DURATION = "param_current_duration"
        /**
         * Key for the chosen duration in milliseconds, used as an Intent extra on phones and as a
         * Bundle entry on tablets.
         */
        const val RESULT_DURATION = "result_duration"
        /**
         * Key for the label that matches the chosen duration, stored as a String on both result
         * paths.
         */
        const val RESULT_DISPLAY_TIME = "result_display_time"

        // 单位：ms
        const val DURATION_15_MIN: Long = 15 * 60 * 1000
        const val DURATION_30_MIN: Long = 30 * 60 * 1000
        const val DURATION_1_HOUR: Long = 60 * 60 * 1000
        const val DURATION_2_HOURS: Long = 2 * 60 * 60 * 1000

        /**
         * Zero marks the no-limit choice rather than a length; it is sent back unchanged when the
         * until-stop radio is picked.
         */
        const val DURATION_UNTIL_STOP: Long = 0

        /**
         * 启动PbxForwardTimeLimitFragment
         *
         * @param fragment   启动的fragment
         * @param requestCode 用于接收返回值的请求码
         * @param selectDuration 当前选中的时长
         */
        @JvmStatic
        fun start(fragment: Fragment, requestCode: Int, selectDuration : Long) {
            // Only request_code and the current duration are stored here; the fragment_result_*
            // keys written by the other two starters are not set.
            val args = Bundle()
            args.putInt("request_code", requestCode)
            args.putLong(PARAM_CURRENT_DURATION, selectDuration)
            SimpleActivity.show(fragment, PbxForwardTimeLimitFragment::class.java.name, args, requestCode, 2)
        }

        /**
         * 启动PbxForwardTimeLimitFragment
         *
         * @param fragment       启动的fragment
         * @param resultTargetId 用于获取返回值的请求Tag
         * @param requestCode     用于获取返回值的请求码
         * @param selectDuration 当前选中的时长
         */
        @JvmStatic
        fun startForResult(fragment: Fragment?, resultTargetId: String, requestCode: Int, selectDuration : Long) {
            // A non-container fragment, or null, falls through to startForResultInManager, and a
            // null fragment gives a null FragmentManager there.
            val containerDialogFragment = fragment as? ContainerDialogFragment
            if (containerDialogFragment != null) {
                val dialog = PbxForwardTimeLimitFragment()
                // The request code is stored twice, under fragment_result_request_code and
                // request_code, matching the keys startForResultInManager writes.
                val argument = BundleUtils.createBundle("fragment_result_target_id", resultTargetId, "fragment_result_request_code", requestCode).apply {
                    putInt("request_code", requestCode)
                    putLong(PARAM_CURRENT_DURATION, selectDuration)
                }
                dialog.arguments = argument
                containerDialogFragment.addFragment(dialog)
            } else {
                startForResultInManager(fragment?.childFragmentManager, resultTargetId, requestCode, selectDuration)
            }
        }

        /**
         * 启动PbxForwardTimeLimitFragment
         *
         * @param fm             启动的FragmentManager
         * @param resultTargetId 用于获取返回值的请求Tag
         * @param requestCode     用于获取返回值的请求码
         * @param selectDuration 当前选中的时长
         */
        @JvmStatic
        fun startForResultInManager(fm: FragmentManager?, resultTargetId: String, requestCode: Int, selectDuration : Long) {
            val args = Bundle().apply {
                putString("fragment_result_target_id", resultTargetId)
                putInt("fragment_result_request_code", requestCode)
                putInt("request_code", requestCode)
                putLong(PARAM_CURRENT_DURATION, selectDuration)
            }
            ContainerDialogFragment.show(fm, PbxForwardTimeLimitFragment::class.java.name, args)
        }
    }

    /**
     * setResult is called only when this fragment is not shown as a dialog; no duration is
     * returned on cancel.
     */
    private fun cancelAndDismiss() {
        activity?.let { KeyboardUtils.hideKeyboard(it, view) }
        if (!showsDialog) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
        }
        dismiss()
    }

    /**
     * On tablets the result is passed to this same fragment's onFragmentResult via deliverResult;
     * on phones it becomes the activity's result.
     */
    private fun returnResult(duration: Long, displayTime : String) {
        if (DeviceUtils.isTablet(activity)) {
            deliverResult(this, duration, displayTime)
        } else {
            setResultAndFinish(activity, duration, displayTime)
        }
    }

    private fun setResultAndFinish(activity: Activity?, duration: Long, displayTime: String) {
        activity?.apply {
            val intent = Intent().apply {
                putExtra(RESULT_DURATION, duration)
                putExtra(RESULT_DISPLAY_TIME, displayTime)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Called with this fragment as the listener, so the bundle built here arrives in
     * onFragmentResult below.
     */
    private fun deliverResult(listener: OnFragmentResultListener?, duration: Long, displayTime: String) {
        val args = Bundle()
        args.putLong(RESULT_DURATION, duration)
        args.putString(RESULT_DISPLAY_TIME, displayTime)
        listener?.onFragmentResult(args)
    }

    /**
     * Inside a ContainerDialogFragment on a tablet, a non-empty back stack is popped so that only
     * this page leaves. With no manager or an empty stack, the whole container is closed. Phones
     * use finishFragment(true) instead.
     */
    override fun dismiss() {
        if (DeviceUtils.isTablet(context)) {
            val containerDialogFragment = parentFragment as? ContainerDialogFragment
            if (containerDialogFragment != null) {
                val fm = getFragmentManagerByType(1)
                if (fm != null && fm.backStackEntryCount > 0) {
                    fm.popBackStack()
                } else {
                    containerDialogFragment.dismissAllowingStateLoss()
                }
                return
            }
            dismissAllowingStateLoss()
        } else {
            finishFragment(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zm_fragment_pbx_setting_fowrard_time_limit, container, false)
    }

    /**
     * Reached from deliverResult on tablets, and copies the launch arguments, including the
     * fragment_result_* keys, into the result bundle before postResult and dismiss.
     */
    override fun onFragmentResult(args: Bundle?) {
        if (args == null) return
        args.putAll(arguments)
        postResult(args)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnBack = view.findViewById<ImageButton>(R.id.btnBack)
        val btnClose = view.findViewById<Button>(R.id.btnClose)
        btnBack.setOnClickListener { cancelAndDismiss() }
        btnClose.setOnClickListener { cancelAndDismiss() }

        // On a tablet the title bar is white with primary-colored text, and a close button
        // replaces the back button; both buttons cancel the same way.
        if (DeviceUtils.isTablet(view.getContext())) {
            val titleBar = view.findViewById<View>(R.id.panelTitleBar)
            val resources = view.resources
            titleBar.setBackgroundColor(resources.getColor(R.color.zm_white))
            val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
            txtTitle.setTextColor(resources.getColor(R.color.zm_v2_txt_primary))
            btnClose.setVisibility(View.VISIBLE)
            btnBack.visibility = View.GONE
        }

        // Defaults to one hour when there are no arguments or the key is missing.
        var currentDuration : Long = DURATION_1_HOUR
        arguments?.apply {
            currentDuration = getLong(PARAM_CURRENT_DURATION, DURATION_1_HOUR)
        }

        val radioGroupTimeLimit = view.findViewById<RadioGroup>(R.id.radioGroupTimeLimit)
        // Matches are exact: for example, 2,700,000 ms (45 minutes) equals none of the constants,
        // so the one-hour radio is shown.
        if (currentDuration == DURATION_UNTIL_STOP) {
            radioGroupTimeLimit.check(R.id.radioTimeLimitUntilStop)
        } else if (currentDuration == DURATION_15_MIN) {
            radioGroupTimeLimit.check(R.id.radioTimeLimit15Min)
        } else if (currentDuration == DURATION_30_MIN) {
            radioGroupTimeLimit.check(R.id.radioTimeLimit30Min)
        } else if (currentDuration == DURATION_1_HOUR) {
            radioGroupTimeLimit.check(R.id.radioTimeLimit1Hour)
        }  else if (currentDuration == DURATION_2_HOURS) {
            radioGroupTimeLimit.check(R.id.radioTimeLimit2Hour)
        } else {
            // Unknown durations fall back to one hour
            radioGroupTimeLimit.check(R.id.radioTimeLimit1Hour)
        }

        // The listener is attached after the initial check call, so showing the current selection
        // does not itself return a result; only a user change does.
        radioGroupTimeLimit.setOnCheckedChangeListener { _, checkedId ->
            val displayTime : String
            val duration : Long
            when(checkedId) {
                R.id.radioTimeLimitUntilStop -> {
                    duration = DURATION_UNTIL_STOP
                    displayTime = getString(R.string.zm_pbx_call_forward_time_limit_always_424846)
                }
                R.id.radioTimeLimit15Min -> {
                    duration = DURATION_15_MIN
                    displayTime = getString(R.string.zm_pbx_call_forward_time_limit_15_min_356266)
                }
                R.id.radioTimeLimit30Min -> {
                    duration = DURATION_30_MIN
                    displayTime = getString(R.string.zm_pbx_call_forward_time_limit_30_min_356266)
                }
                R.id.radioTimeLimit1Hour -> {
                    duration = DURATION_1_HOUR
                    displayTime = getString(R.string.zm_pbx_call_forward_time_limit_1_hour_356266)
                }
                R.id.radioTimeLimit2Hour -> {
                    duration = DURATION_2_HOURS
                    displayTime = getString(R.string.zm_pbx_call_forward_time_limit_2_hours_356266)
                }
                else -> {
                    return@setOnCheckedChangeListener
                }
            }
            // A handled selection returns at once with no confirm step; for example, picking 30
            // minutes sends 1,800,000 ms with its label.
            returnResult(duration, displayTime)
        }
    }
}
