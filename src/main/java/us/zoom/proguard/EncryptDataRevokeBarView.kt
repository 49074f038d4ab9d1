/*
 * Inflates a top bar with a back button and a revoke button, and ties both to the confirm fragment
 * and its view model. Two LiveData streams drive it: actionLoading swaps the revoke button for a
 * spinning loading image and disables back, while loading, together with the selection count
 * reported through onStateChanged, decides whether revoke is enabled. The observers are bound to
 * the fragment's viewLifecycleOwner, which throws until that fragment's view exists, so the bar
 * must be built after that.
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

class EncryptDataRevokeBarView(
    context: Context,
    private val confirmFragment: ZMEncryptDataConfirmFragment,
    private val viewModel: PbxEncryptVoicemailConfirmViewModel
) : FrameLayout(context), ConfirmFragmentHost, View.OnClickListener {

    private val backButton: ImageView
    private val revokeButton: Button
    private val reviewLoading: ImageView
    /**
     * The number of selected items last reported through onStateChanged; revoke stays disabled
     * while it is zero.
     */
    private var selectCount = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_revoke_top_bar, this)

        backButton = findViewById(R.id.icBack)
        backButton.setOnClickListener(this)

        revokeButton = findViewById(R.id.btnRevoke)
        revokeButton.setOnClickListener(this)

        reviewLoading = findViewById(R.id.ivReviewLoading)

        // This runs only after the views are found, because LiveData can deliver its current value
        // at once and the callbacks touch those views.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.actionLoading.observe(confirmFragment.viewLifecycleOwner) {
            applyLoadingState(it)
        }
        viewModel.loading.observe(confirmFragment.viewLifecycleOwner) {
            setRevokeEnabled(it)
        }
    }

    /**
     * While loading, revoke is hidden with INVISIBLE rather than GONE, the loading image animates
     * in its place, and back is disabled.
     */
    private fun applyLoadingState(loading: Boolean) {
        backButton.isEnabled = !loading
        if (loading) {
            revokeButton.visibility = INVISIBLE
            LoadingAnimationHelper.startLoading(reviewLoading)
        } else {
            revokeButton.visibility = VISIBLE
            LoadingAnimationHelper.stopLoading(reviewLoading)
        }
    }

    /**
     * For example, two selected items with loading false enable revoke, while zero selected items
     * or loading true disable it.
     */
    private fun setRevokeEnabled(loading: Boolean) {
        revokeButton.isEnabled = selectCount > 0 && !loading
    }

    override fun onStateChanged(selectCount: Int) {
        this.selectCount = selectCount
        // Reuses the last loading value and treats a value that has not been set yet as not
        // loading.
        setRevokeEnabled(viewModel.loading.value ?: false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.icBack -> confirmFragment.finishIfNeeded()
            // Hands the fragment's selected names to the view model, which carries out the revoke.
            R.id.btnRevoke -> viewModel.setNewDeviceItemsExt(confirmFragment.getSelectedNames())
        }
    }

    override fun getConfirmFragment() = confirmFragment

    override fun getViewModel() = viewModel
}
