/*
 * Creates ReminderViewModel instances backed by the given MessageReminderSource for a
 * ViewModelProvider; any other requested class throws IllegalArgumentException.
 */
package us.zoom.proguard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RepoViewModelFactory(private val repo: MessageReminderSource) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReminderViewModel::class.java)) {
            return ReminderViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
