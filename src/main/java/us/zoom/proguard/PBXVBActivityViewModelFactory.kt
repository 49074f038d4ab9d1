/*
 * Builds a PBXVBActivityViewModel from the stored application for ViewModelProvider and throws
 * IllegalArgumentException for any other requested class.
 */
package us.zoom.proguard

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.view.sip.videoeffects.PBXVBActivityViewModel

class PBXVBActivityViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype, so a request for ViewModel itself gets this
        // model.
        if (modelClass.isAssignableFrom(PBXVBActivityViewModel::class.java)) {
            return PBXVBActivityViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
