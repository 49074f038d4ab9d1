/*
 * Inflates a top-bar layout into this FrameLayout and makes itself the click listener of its
 * approve button. The confirm fragment and view model given to the constructor are returned
 * unchanged through the ConfirmFragmentHost getters.
 */
package us.zoom.proguard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment

import us.zoom.videomeetings.R

class EncryptDataBackupKeyTopBar(
    context: Context,
    private val confirmFragment: ZMEncryptDataConfirmFragment,
    private val viewModel: PbxEncryptVoicemailConfirmViewModel
) : FrameLayout(context), ConfirmFragmentHost, View.OnClickListener {

    private val approveButton: Button

    init {
        // Inflating with this view as root attaches the layout's children, so the findViewById on
        // the next line can find the approve button.
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_new_backup_key_top_bar, this)
        approveButton = findViewById(R.id.btnApprove)
        approveButton.setOnClickListener(this)
    }

    override fun getConfirmFragment() = confirmFragment

    override fun getViewModel() = viewModel

    override fun onClick(v: View) {
        // Clicks from any other view are ignored.
        if (v.id == R.id.btnApprove) {
            ZMToast.showToast(R.string.zm_encrypt_data_toast_approved_backup_key_386885, 1)
            // Approving shows a toast and then closes the page.
            confirmFragment.finishIfNeeded()
        }
    }
}
