/*
 * A top-bar view that inflates a layout with an approve button, a "something is wrong" button and
 * a loading image, and keeps their state in step with three LiveData values of the view model. The
 * observers are bound to the confirm fragment's view lifecycle owner, so updates follow that
 * owner's lifecycle. Approving asks the view model to revoke devices with a null argument. The
 * other button builds a timed identity state from the sequence number and voicemail info, then
 * opens the confirm fragment in its parent on tablets and directly otherwise.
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

class EncryptDataUpdateAlertView(
    context: Context,
    private val confirmFragment: ZMEncryptDataConfirmFragment,
    private val viewModel: PbxEncryptVoicemailConfirmViewModel
) : FrameLayout(context), ConfirmFragmentHost, View.OnClickListener {
    private val approveButton: Button
    private val somethingWrongButton: Button
    private val loadingImage: ImageView


    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.zm_encrypt_data_update_alert_top_bar, this
        )
        approveButton = view.findViewById(R.id.btnApprove)
        approveButton.setOnClickListener(this)
        somethingWrongButton = view.findViewById(R.id.btnSomethingIsWrong)
        somethingWrongButton.setOnClickListener(this)

        loadingImage = view.findViewById(R.id.ivReviewLoading)
        ;
        // Binding comes last because the observers write to the buttons and image, which must
        // already be assigned when a current value is delivered.
        bindViewModel()
    }


    private fun bindViewModel() {
        viewModel.actionLoading.observe(confirmFragment.viewLifecycleOwner) {
            updateLoadingState(this, it)
        }
        viewModel.loading.observe(confirmFragment.viewLifecycleOwner) {
            updateButtonsEnabled(this, it)
        }
        viewModel.hasItems.observe(confirmFragment.viewLifecycleOwner) {
            updateRevokeVisibility(this, it)
        }
    }

    /**
     * The image stands in for the approve button while an action runs; INVISIBLE keeps the
     * button's space, so the bar does not shift. This and updateButtonsEnabled both set the second
     * button's enabled state, so whichever observer fires last decides it.
     */
    private fun updateLoadingState(alert: EncryptDataUpdateAlertView, loading: Boolean) {
        alert.somethingWrongButton.isEnabled = !loading
        if (loading) {
            alert.approveButton.visibility = View.INVISIBLE
            LoadingAnimationHelper.startLoading(alert.loadingImage)
        } else {
            alert.approveButton.visibility = View.VISIBLE
            LoadingAnimationHelper.stopLoading(alert.loadingImage)
        }
    }

    private fun updateButtonsEnabled(alert: EncryptDataUpdateAlertView, loading: Boolean) {
        alert.approveButton.isEnabled = !loading
        alert.somethingWrongButton.isEnabled = !loading
    }

    /**
     * GONE removes the button from layout entirely, unlike the INVISIBLE used for the approve
     * button.
     */
    private fun updateRevokeVisibility(alert: EncryptDataUpdateAlertView, hasCanRevoked: Boolean) {
        alert.somethingWrongButton.visibility =
            if (hasCanRevoked) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnApprove -> {
                viewModel.revokeDevices(null)
            }

            R.id.btnSomethingIsWrong -> {
                // With no voicemail info the click does nothing.
                viewModel.getVoicemailInfo()?.let {
                    val state = SecurityVerificationState.TimedIdentityState(viewModel.getSeqNo(), it)
                    if (DeviceUtils.isTablet(context)) {
                        ZMEncryptDataConfirmFragment.startInParent(confirmFragment, state)
                    } else {
                        ZMEncryptDataConfirmFragment.start(confirmFragment, state)
                    }
                }
            }
        }

    }

    override fun getConfirmFragment() = confirmFragment

    override fun getViewModel() = viewModel
}
