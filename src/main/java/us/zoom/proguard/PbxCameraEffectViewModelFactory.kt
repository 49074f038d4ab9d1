package us.zoom.proguard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.sip.server.CmmPBXCameraEffectResourceService

/**
 * Factory for creating PbxVbFragmentViewModel instances with the given
 * CmmPBXCameraEffectResourceService.
 *
 * @property service The service passed to the created view model
 */
class PbxCameraEffectViewModelFactory(
    val service: CmmPBXCameraEffectResourceService
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // Matches the requested class or any supertype of PbxVbFragmentViewModel; any other
            // class throws IllegalArgumentException.
            modelClass.isAssignableFrom(PbxVbFragmentViewModel::class.java) ->
                return PbxVbFragmentViewModel(service) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
