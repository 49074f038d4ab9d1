/*
 * A LiveData that delivers each set value at most once to each observer, tracked by the observer's
 * identity hash. setValue marks every registered observer as not yet notified, and each wrapper
 * flips its own flag back on delivery. Null values get through setValue only when allowNull is
 * true.
 */
package us.zoom.proguard

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.HashMap

class SingleEventLiveData<T : Any> : ZmMutableLiveData<T>() {

    private val observerStates = HashMap<Int, Boolean>()
    private var allowNull = false;

    private fun observeInternal(
        observerHash: Int, owner: LifecycleOwner, observer: Observer<in T>
    ) {
        // A new observer starts marked as notified, so it does not receive the value stored before
        // it subscribed.
        if (observerStates[observerHash] == null) {
            observerStates[observerHash] = true
        }
        super.observe(owner, Observer {
            // each value set is delivered only once to every observer
            val hasNotBeenObserved = observerStates[observerHash]
            if (hasNotBeenObserved != null && !hasNotBeenObserved) {
                observerStates[observerHash] = true
                if (it != null || allowNull) {
                    observer.onChanged(it)
                }
            }
        })
    }

    fun clearValue() {
        // Stores null through the parent, bypassing the flag reset and the null check in setValue.
        super.setValue(null)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        observeInternal(observerHash = System.identityHashCode(observer), owner, observer)
    }

    override fun setValue(value: T?) {
        if (value != null || allowNull) {
            observerStates.entries.forEach { it.setValue(false) }
            super.setValue(value)
        }
    }
}
