/*
 * A frame layout that inflates the encrypted-voicemail top bar into itself, sends OK clicks to the
 * confirm fragment's finishIfNeeded, and hands that fragment and the view model out through the
 * ConfirmFragmentHost getters.
 */
package us.zoom.proguard

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment
import us.zoom.videomeetings.R

/**
 * The view has no (Context, AttributeSet) constructor, so it can only be built in code and not
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class EncryptDataConfirmView(
    context: Context,
    private val confirmFragment: ZMEncryptDataConfirmFragment,
    private val viewModel: PbxEncryptVoicemailConfirmViewModel
): FrameLayout(context), ConfirmFragmentHost, View.OnClickListener {
    private val okButton: Button

    init {
        // Passing this as root attaches the layout's views as children, so the lookup below can
        // find the button.
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_voicemail_decrypt_top_bar, this)
        okButton = findViewById<Button>(R.id.btnOkay).apply {
            setOnClickListener(this@EncryptDataConfirmView)
        }
    }

    /**
     * The OK button closes the page. Clicks from any other view are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOkay -> {
                confirmFragment.finishIfNeeded()
            }
        }
    }

    override fun getConfirmFragment() = confirmFragment

    override fun getViewModel() = viewModel
}
