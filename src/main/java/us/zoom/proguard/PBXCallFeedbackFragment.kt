/*
 * Shows a post-call quality prompt for one call id, either in a dialog container or in a
 * SimpleActivity, and sends the answer through CmmSIPCallManager. It opens in an asking step:
 * choosing the positive layout submits at once and closes, while choosing the issues layout
 * switches to a comment step that needs an explicit submit. If the user makes no choice, the
 * prompt closes itself 30 seconds after onCreate, and entering the comment step cancels that
 * timer. A static showing flag, set in onCreate and cleared in onDestroy, stops the companion show
 * methods from opening a second copy, and a call event listener can replace the call id while the
 * prompt is open.
 */
package us.zoom.proguard

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI
import us.zoom.core.helper.ZMLog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

class PBXCallFeedbackFragment : ZMDialogFragment(), View.OnClickListener, SimpleActivity.BackKeyListener {
    private var callId: String? = null
    private var cancelButton: Button? = null
    private var submitButton: Button? = null
    private var greatLayout: View? = null
    private var hadIssuesLayout: View? = null
    private var commentEditText: EditText? = null
    private var reachedLimitText: TextView? = null
    private var askGroup: Group? = null
    private var whatWrongGroup: Group? = null

    /**
     * 代表当前是第一步的选择界面，还是出问题的反馈界面
     */
    private var isAskingState = true

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Returns false during the asking step and true only after the user has moved to the comment
     * step, where the dialog is also made non-cancelable.
     */
    override fun onBackPressed(): Boolean {
        return !isAskingState
    }

    fun isSearchHandled(): Boolean {
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                finishFragment(true)
                return
            }

            // Sends rating 1 with an empty comment; this branch does not return, so control falls
            // through to finishFragment below.
            R.id.llGreat -> CmmSIPCallManager.getInstance().submitCallQualityFeedback(callId, 1, "")

            R.id.llHadIssues -> {
                askGroup?.visibility = View.GONE
                whatWrongGroup?.visibility = View.VISIBLE
                isAskingState = false

                //禁用该dialog的手势取消功能
                containerFragment?.setCancelable(false)

                //反馈流程启动之后，则取消默认会自动关闭的行为
                handler.removeCallbacks(closeRunnable)
                // Returning here skips the finishFragment call at the end, so the comment step
                // stays on screen.
                return
            }

            // Sends rating 2 with the typed comment, or an empty string when the field is missing.
            R.id.btnSubmit -> {
                CmmSIPCallManager.getInstance()
                    .submitCallQualityFeedback(callId, 2, commentEditText?.text?.toString() ?: "")
                //点击完成，强制收起键盘
                KeyboardUtils.hideKeyboard(this.context, commentEditText)
            }

            else -> return
        }
        // Reached only from the positive and submit branches; cancel finishes on its own and any
        // other view returns early.
        finishFragment(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before the call id check, so even an instance that finishes at once blocks
        // new prompts until onDestroy clears the flag.
        showing = true
        callId = arguments?.getString(ARG_CALL_ID)

        if (callId.isNullOrEmpty()) {
            ZMLog.e(TAG, "some thing is wrong, call id is null, finish.")
            finishFragment(false)
            return
        }
        // Auto-closes after 30000 ms unless the user opens the comment step first.
        handler.postDelayed(closeRunnable, CALL_ID_TIMEOUT_MS)
        CmmSIPCallManager.getInstance().addListener(mCallEventListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zm_fragment_pbx_call_feedback, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        showing = false
        // Passing null removes every pending callback, including closeRunnable, so no finish fires
        // after destruction.
        handler.removeCallbacksAndMessages(null)
        CmmSIPCallManager.getInstance().removeListener(mCallEventListener)
    }

    override fun onKeyboardClosed() {
        //do nothing
    }

    override fun onKeyboardOpen() {
        //do nothing
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the comment step is saved; the asking step needs no state because a fresh view
        // starts in it.
        if (whatWrongGroup?.visibility == View.VISIBLE) {
            outState.putBoolean(STATE_SHOW_COMMENT, true)
            outState.putString(STATE_COMMENT, commentEditText?.text?.toString())
        }
    }

    override fun onSearchRequested(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cancelButton = view.findViewById<Button>(R.id.btnCancel).also { it.setOnClickListener(this) }

        submitButton = view.findViewById<Button>(R.id.btnSubmit).also { it.setOnClickListener(this) }

        greatLayout = view.findViewById<View>(R.id.llGreat).also { it.setOnClickListener(this) }

        hadIssuesLayout = view.findViewById<View>(R.id.llHadIssues).also { it.setOnClickListener(this) }

        commentEditText = view.findViewById<EditText>(R.id.edtFeedback).also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Shows the limit label from 500 characters up, e.g. 499 characters hide it
                    // and 500 show it; a missing field yields -1 and hides it.
                    reachedLimitText?.visibility =
                        if ((commentEditText?.length() ?: -1) >= 500) View.VISIBLE else View.GONE
                }
            })
        }

        reachedLimitText = view.findViewById(R.id.tvReachedLimit)
        askGroup = view.findViewById(R.id.gpAsk)
        whatWrongGroup = view.findViewById(R.id.gpWhatWrong)

        // After recreation, restores the comment step and its text; onCreate posted the timer
        // again, so it is removed here to keep a restored comment step from closing on its own.
        if (savedInstanceState?.getBoolean(STATE_SHOW_COMMENT, false) == true) {
            askGroup?.visibility = View.GONE
            whatWrongGroup?.visibility = View.VISIBLE
            isAskingState = false

            //禁用该dialog的手势取消功能
            containerFragment?.setCancelable(false)

            commentEditText?.setText(savedInstanceState.getString(STATE_COMMENT, ""))
            handler.removeCallbacks(closeRunnable)
        }
    }

    /**
     * Posted in onCreate and removed when the comment step opens or in onDestroy.
     */
    private val closeRunnable = Runnable { finishFragment(true) }
    private val mCallEventListener: SIPCallEventListenerUI.SimpleSIPCallEventListener =
        object : SIPCallEventListenerUI.SimpleSIPCallEventListener() {
            override fun NotifyCallQualityFeedback(callId: String?) {
                // Null or empty ids are ignored, so the last valid id stays; writing it into
                // arguments lets a recreated instance read the new id in onCreate.
                if (!callId.isNullOrEmpty()) {
                    this@PBXCallFeedbackFragment.callId = callId
                    arguments?.putString(ARG_CALL_ID, callId)
                }
            }
        }

    companion object {
        private const val TAG = "PBXCallFeedbackFragment"
        private const val ARG_CALL_ID = "arg_call_id"
        private const val STATE_SHOW_COMMENT = "state_show_comment"
        private const val STATE_COMMENT = "state_comment"
        private const val CALL_ID_TIMEOUT_MS = 30000L

        @JvmStatic
        fun showFeedbackFragment(activity: Activity?, pbxCallId: String?) {
            // Opens nothing while another instance is showing, when the activity is not a
            // ZMActivity, or when the id is null or empty.
            if (!showing && activity is ZMActivity && !pbxCallId.isNullOrEmpty()) {
                val bundle = BundleUtils.createSingleBundle(ARG_CALL_ID, pbxCallId)
                ContainerDialogFragment.show(
                    activity.supportFragmentManager,
                    PBXCallFeedbackFragment::class.java.name,
                    bundle
                )
            }
        }

        @JvmStatic
        fun showFeedbackActivity(activity: Activity?, pbxCallId: String?) {
            // Applies the same guards as showFeedbackFragment but hosts the fragment in a
            // SimpleActivity instead of a dialog container.
            if (!showing && activity is ZMActivity && !pbxCallId.isNullOrEmpty()) {
                val bundle = BundleUtils.createSingleBundle(ARG_CALL_ID, pbxCallId)
                SimpleActivity.show(activity, PBXCallFeedbackFragment::class.java.name, bundle, 0)
            }
        }

        /**
         * 跟踪对话框是否正在显示中
         */
        private var showing = false
    }
}
