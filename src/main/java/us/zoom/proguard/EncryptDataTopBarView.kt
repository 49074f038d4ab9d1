/*
 * Inflates a top bar with Cancel and Revoke buttons and a loading image, then keeps them in step
 * with two LiveData values of the view model. actionLoading disables Cancel, hides Revoke and
 * animates the loading image, while loading and the selection count sent in through onStateChanged
 * decide whether Revoke is enabled. Cancel asks the confirm fragment to finish, and Revoke passes
 * the fragment's selected names to the view model. The observers are bound to the fragment's
 * viewLifecycleOwner in init, so this view must be built while that fragment has a view.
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

/**
 * Top bar view for the encrypted data review screen.
 * Holds the Cancel and Revoke buttons and a loading indicator:
 * - Loading: Revoke button hidden (INVISIBLE), loading spinner shown
 * - Normal: Revoke button shown, enabled/disabled based on selection
 */
class EncryptDataTopBarView(
    context: Context,
    private val confirmFragment: ZMEncryptDataConfirmFragment,
    private val viewModel: PbxEncryptVoicemailConfirmViewModel,
) : FrameLayout(context), ConfirmFragmentHost, View.OnClickListener {

    private val cancelButton: Button
    private val revokeButton: Button
    private val loadingView: ImageView
    /**
     * Last count given to onStateChanged. It starts at 0, so Revoke stays disabled until a
     * positive count arrives.
     */
    private var selectedCount = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_activity_top_bar, this)

        cancelButton = findViewById(R.id.btnCancel)
        cancelButton.setOnClickListener(this)
        revokeButton = findViewById(R.id.btnRevoke)
        revokeButton.setOnClickListener(this)
        loadingView = findViewById(R.id.ivReviewLoading)

        observeViewModels()
    }


    private fun observeViewModels() {
        viewModel.actionLoading.observe(confirmFragment.viewLifecycleOwner) { loading ->
            applyLoadingState(loading)
        }
        viewModel.loading.observe(confirmFragment.viewLifecycleOwner) { stillRemain ->
            onRevokeLoadingChanged(stillRemain)
        }
    }




    /**
     * Update Revoke button enabled state based on selection and loading state.
     * Only enables if: there are selected items AND not loading
     */
    private fun updateRevokeEnabled(loading: Boolean) {
        // For example, 2 selected and not loading enables Revoke, while 2 selected during loading,
        // or 0 selected, disables it.
        val enabled = selectedCount > 0 && !loading
        revokeButton.isEnabled = enabled
    }

    override fun onStateChanged(selectedCount: Int) {
        this.selectedCount = selectedCount
        // A loading value that is not set yet counts as false, so only the selection count
        // decides.
        updateRevokeEnabled(viewModel.loading.value ?: false)
    }

    override fun getConfirmFragment(): ZMEncryptDataConfirmFragment = confirmFragment

    override fun getViewModel(): PbxEncryptVoicemailConfirmViewModel = viewModel

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancel -> {
                confirmFragment.finishIfNeeded()
            }

            R.id.btnRevoke -> {
                val selectedNames = confirmFragment.getSelectedNames()
                // An empty selection sends nothing to the view model.
                if (selectedNames.isNotEmpty()) {
                    viewModel.setNewDeviceItemsExt(selectedNames)
                }
            }
        }
    }

    private fun applyLoadingState(loading: Boolean) {
        cancelButton.isEnabled = !loading
        if (loading) {
            // INVISIBLE rather than GONE keeps the button's layout space while the spinner shows.
            revokeButton.visibility = View.INVISIBLE
            LoadingAnimationHelper.startLoading(loadingView)
        } else {
            revokeButton.visibility = View.VISIBLE
            LoadingAnimationHelper.stopLoading(loadingView)
        }
    }

    private fun onRevokeLoadingChanged(loading: Boolean) {
        updateRevokeEnabled(loading)
    }
}
