/*
 * Top bar for the encrypted-data confirm screen, with Cancel and Approve buttons and a loading
 * image. Its init block inflates the layout into this FrameLayout, binds the buttons, then
 * subscribes to the view model's LiveData using the confirm fragment's view lifecycle. That means
 * it must be built after that fragment's view exists. actionLoading swaps Approve for a spinner
 * and locks Cancel, and loading toggles Approve. Clicks either finish the fragment or start
 * approval through the view model.
 */
package us.zoom.proguard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment
import us.zoom.videomeetings.R

class EncryptDataTopBar(
    context: Context,
    private val confirmFragment: ZMEncryptDataConfirmFragment,
    private val viewModel: PbxEncryptVoicemailConfirmViewModel,
) : FrameLayout(context), ConfirmFragmentHost, View.OnClickListener {

    private lateinit var cancelButton: Button
    private lateinit var approveButton: Button
    private lateinit var loadingView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_share_top_bar, this)
        cancelButton = (findViewById(R.id.btnCancel) as Button).apply {
            setOnClickListener(this@EncryptDataTopBar)
        }
        approveButton = (findViewById(R.id.btnApprove) as Button).apply {
            setOnClickListener(this@EncryptDataTopBar)
        }
        loadingView = findViewById(R.id.ivReviewLoading)

        // Subscribing comes last because the observers touch the lateinit buttons, which must
        // already be assigned.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.actionLoading.observe(confirmFragment.viewLifecycleOwner) {
            setActionLoading(it)
        }
        viewModel.loading.observe(confirmFragment.viewLifecycleOwner) {
            setApproveEnabled(it)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps Approve's space, so the spinner replaces it without
     * shifting the layout. Cancel is locked while an action is running.
     */
    private fun setActionLoading(isLoading: Boolean) {
        cancelButton.isEnabled = !isLoading
        if (isLoading) {
            approveButton.visibility = View.INVISIBLE
            LoadingAnimationHelper.startLoading(loadingView)
        } else {
            approveButton.visibility = View.VISIBLE
            LoadingAnimationHelper.stopLoading(loadingView)
        }
    }

    /**
     * The flag means loading, so Approve is enabled only when it is false.
     */
    private fun setApproveEnabled(isLoading: Boolean) {
        approveButton.isEnabled = !isLoading
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> confirmFragment.finishIfNeeded()
            R.id.btnApprove -> viewModel.approveFromBackupKey()
        }
    }

    /**
     * Exposes the constructor arguments to ConfirmFragmentHost callers.
     */
    override fun getConfirmFragment() = confirmFragment

    override fun getViewModel() = viewModel
}
