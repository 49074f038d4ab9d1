/*
 * A ViewModelProvider factory that builds MMIndicateViewModel with no arguments for any class it
 * is assignable to and throws IllegalArgumentException for all others.
 */
package us.zoom.proguard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SimpleViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MMIndicateViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MMIndicateViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
