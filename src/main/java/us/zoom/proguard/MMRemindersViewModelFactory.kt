/*
 * Builds MMRemindersViewModel from a reminder source and the application for ViewModelProvider,
 * and rejects any other requested class.
 */
package us.zoom.proguard

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.belrozo.videobox.viewmodel.MMRemindersViewModel

class MMRemindersViewModelFactory(private val repo: MessageReminderSource, private val application: Application) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom also accepts a request for a supertype such as ViewModel itself, which
     * still yields an MMRemindersViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MMRemindersViewModel::class.java)) {
            return MMRemindersViewModel(repo, application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
