/*
 * A top bar view that inflates its own layout and shows an okay button which asks the supplied
 * view model to refresh its list. While the view model's actionLoading flag is true, the button is
 * hidden and a loading animation plays in its place. The ConfirmFragmentHost methods hand back the
 * fragment and view model given to the constructor.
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

class EncryptDataFirstSignInTopBar : FrameLayout, ConfirmFragmentHost, View.OnClickListener {

    private val confirmFragment: ZMEncryptDataConfirmFragment
    private val viewModel: PbxEncryptVoicemailConfirmViewModel

    private val okButton: Button
    private val loadingView: ImageView

    constructor(context: Context, confirmFragment: ZMEncryptDataConfirmFragment, viewModel: PbxEncryptVoicemailConfirmViewModel) : super(context) {
        this.confirmFragment = confirmFragment
        this.viewModel = viewModel
        LayoutInflater.from(context).inflate(R.layout.zm_encrypt_data_first_sign_in_top_bar, this)
        okButton = findViewById(R.id.btnOkay)
        okButton.setOnClickListener(this)
        loadingView = findViewById(R.id.ivReviewLoading)

        observeViewModel()
    }

    private fun observeViewModel() {
        // Observation is tied to the fragment's view lifecycle, so the fragment's view must
        // already exist when this view is constructed. Updates stop once that view is destroyed.
        viewModel.actionLoading.observe(confirmFragment.viewLifecycleOwner) { updateLoadingState(it) }
    }

    private fun updateLoadingState(actionLoading: Boolean) {
        if (actionLoading) {
            // INVISIBLE rather than GONE keeps the button's space, so the bar's layout does not
            // shift while loading.
            okButton.visibility = View.INVISIBLE
            LoadingAnimationHelper.startLoading(loadingView)
        } else {
            okButton.visibility = View.VISIBLE
            LoadingAnimationHelper.stopLoading(loadingView)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnOkay) {
            viewModel.refreshList()
        }
    }

    override fun getConfirmFragment() = confirmFragment

    override fun getViewModel() = viewModel
}
