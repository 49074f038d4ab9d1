/*
 * An alert fragment that shows a title, a prompt and one OK button. Three companion entry points
 * host it in a SimpleActivity, in a ContainerDialogFragment through a manager, or relative to an
 * existing fragment. Each entry point returns at once unless web sign-on is active. Title and
 * prompt travel in the arguments under ARG_TITLE and ARG_PROMPT. Once its view exists, the
 * fragment fills the texts, registers with ZMEncryptDataGlobalHandler and closes itself if sign-on
 * was lost. OK leaves with finishFragment(true), and a FINISH_ALL event leaves with
 * finishFragment(false).
 */
package us.zoom.proguard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.view.sip.voicemail.encryption.GlobalFinishEventType
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataGlobalHandler

import us.zoom.videomeetings.R

class EncryptDataAlertFragment : ZMDialogFragment(), ZMEncryptDataGlobalHandler.GlobalFinishListener, View.OnClickListener {

    companion object {

        private const val ARG_TITLE = "arg_title"

        private const val ARG_PROMPT = "arg_prompt"

        fun startInSimpleActivity(fragment: Fragment, title: String, prompt: String) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }
            val args = BundleUtil.createBundle(ARG_TITLE, title, ARG_PROMPT, prompt)
            // Opens with request code 0, so the caller gets no distinct result code for this
            // screen.
            SimpleActivity.show(fragment, EncryptDataAlertFragment::class.java.name, args, 0)
        }

        /**
         * The manager may be null and is passed to ContainerDialogFragment.show unchanged.
         */
        fun showInManager(manager: FragmentManager?, title: String, prompt: String) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }
            val args = BundleUtil.createBundle(ARG_TITLE, title, ARG_PROMPT, prompt)
            ContainerDialogFragment.show(manager, EncryptDataAlertFragment::class.java.name, args)
        }

        
    fun showFromFragment(
        fragment: Fragment,
        title: String,
        prompt: String
    ) {
            if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
                return
            }
            val parentFragment = fragment.parentFragment
            // Inside a container dialog the alert is pushed into that container; otherwise a
            // ZMDialogFragment hosts it through its fragment manager of type 2. Any other
            // fragment shows nothing.
            if (parentFragment is ContainerDialogFragment) {
                // The bundle is built by hand here but with the same keys as
                // BundleUtil.createBundle, so onViewCreated reads title and prompt the same way on
                // every path.
                val newFrag = EncryptDataAlertFragment().apply {
                    val bundle = Bundle()
                    bundle.putString(ARG_TITLE, title)
                    bundle.putString(ARG_PROMPT, prompt)
                    arguments = bundle
                }
                parentFragment.addFragment(newFrag)
            } else if (fragment is ZMDialogFragment) {
                showInManager(fragment.getFragmentManagerByType(2), title, prompt)
            }
        }
    }

    /**
     * The view references are null until onViewCreated has run.
     */
    private var okButton: Button? = null

    private var titleView: TextView? = null

    private var promptView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_encrypt_data_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<Button>(R.id.btnOkay)
        button.setOnClickListener(this)
        okButton = button

        titleView = view.findViewById(R.id.tvTitle)
        promptView = view.findViewById(R.id.tvPrompt)
        // A missing argument sets null text, which a TextView shows as empty.
        titleView?.text = arguments?.getString(ARG_TITLE)
        promptView?.text = arguments?.getString(ARG_PROMPT)
        // Registered here and removed in onDestroyView, so the listener lives exactly as long as
        // the view.
        ZMEncryptDataGlobalHandler.addListener(this)
        // Sign-on is checked again because the fragment can be recreated after the entry point's
        // check. If it fails, the fragment closes at once with false.
        if (!ZmPTApp.getInstance().loginApp.isWebSignedOn) {
            finishFragment(false)
        }
    }

    

    override fun onDestroyView() {
        super.onDestroyView()
        ZMEncryptDataGlobalHandler.removeListener(this)
    }

  override fun onGlobalFinish(eventType: GlobalFinishEventType) {
        // Every other event type is ignored and the alert stays open.
        if (eventType == GlobalFinishEventType.FINISH_ALL) {
            finishFragment(false)
        }
    }

     override fun onClick(v: View) {
        if (v.id == R.id.btnOkay) {
            finishFragment(true)
        }
    }
}
