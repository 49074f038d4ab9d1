/*
 * Post loading, success or error states wrapped in a fresh ConsumableEvent. postValue hands the
 * value to the main thread, so these helpers can be called from any thread.
 */
package us.zoom.proguard

import androidx.lifecycle.MutableLiveData
import com.belrozo.videobox.repository.other.Status

fun <T> MutableLiveData<ConsumableEvent<Resource<T>>>.setLoading() {
    // The data comes from the value current at call time. A value posted earlier but not yet
    // dispatched is not seen.
    this.postValue(
        ConsumableEvent(
            Resource(
                Status.LOADING,
                this.value?.peek()?.data,
                null
            )
        )
    )
}

/**
 * Success replaces the data. The default of null clears it.
 */
fun <T> MutableLiveData<ConsumableEvent<Resource<T>>>.setSuccess(data: T? = null) {
    this.postValue(
        ConsumableEvent(
            Resource(
                Status.SUCCESS,
                data,
                null
            )
        )
    )
}

/**
 * An error keeps the previous data and adds the message.
 */
fun <T> MutableLiveData<ConsumableEvent<Resource<T>>>.setError(message: String? = null) {
    this.postValue(
        ConsumableEvent(
            Resource(
                Status.ERROR,
                this.value?.peek()?.data,
                message
            )
        )
    )
}
