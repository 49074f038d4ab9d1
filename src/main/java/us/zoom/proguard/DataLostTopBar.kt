/*
 * Inflates a top bar with cancel and confirm buttons for a data-loss confirmation page, and ties
 * it to the given fragment and view model. On construction it observes the view model's
 * actionLoading with the fragment's viewLifecycleOwner, so the fragment's view must already exist
 * when the bar is built. While loading, cancel is disabled and confirm gives way to a spinner.
 * Confirm reviews or revokes the devices of the current revoke state, depending on fromType, and
 * cancel asks the fragment to finish.
 */
package us.zoom.proguard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.belrozo.videobox.view.sip.voicemail.encryption.DataLostFromType
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataConfirmFragment

import us.zoom.core.helper.ZMLog
import us.zoom.videomeetings.R

class DataLostTopBar(
    context: Context,
    private val confirmFragment: ZMEncryptDataConfirmFragment,
    private val viewModel: PbxEncryptVoicemailConfirmViewModel,
    val fromType: DataLostFromType
) : FrameLayout(context), ConfirmFragmentHost, View.OnClickListener {

    companion object {
        private const val TAG = "DataLostTopBar"
    }

    private val cancelButton: Button
    private val confirmButton: Button
    private val reviewLoadingView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_data_lost_top_bar, this)
        cancelButton = findViewById<Button>(R.id.btnCancel).apply {
            setOnClickListener(this@DataLostTopBar)
        }
        confirmButton = findViewById<Button>(R.id.btnConfirm).apply {
            setOnClickListener(this@DataLostTopBar)
        }
        reviewLoadingView = findViewById(R.id.ivReviewLoading)
        // Runs last, after all three views are assigned, because LiveData can deliver its current
        // value at once and applyLoadingState touches them.
        observeLoading()
    }

    private fun observeLoading() {
        viewModel.actionLoading.observe(confirmFragment.viewLifecycleOwner,
            Observer { isLoading -> applyLoadingState(isLoading) })
    }

    private fun applyLoadingState(isLoading: Boolean) {
        cancelButton.isEnabled = !isLoading
        if (isLoading) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // while the spinner shows.
            confirmButton.visibility = INVISIBLE
            LoadingAnimationHelper.startLoading(reviewLoadingView)
        } else {
            confirmButton.visibility = VISIBLE
            LoadingAnimationHelper.stopLoading(reviewLoadingView)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnConfirm -> {
                val pageType = viewModel.getPageType()
                // Only a revoke state carries toRevoke, so for any other page type confirm does
                // nothing.
                if (pageType !is SecurityVerificationState.RevokeState) {
                    return
                }
                when (fromType) {
                    DataLostFromType.ACTIVITY -> viewModel.reviewDevices(pageType.toRevoke, true)
                    DataLostFromType.REVIEW -> viewModel.revokeDevices(pageType.toRevoke, true)
                    else -> ZMLog.e(TAG, "something is wrong, bad fromType: $fromType")
                }
            }
            // Cancel closes the page.
            R.id.btnCancel -> confirmFragment.finishIfNeeded()
        }
    }

    override fun getConfirmFragment() = confirmFragment

    override fun getViewModel() = viewModel
}
