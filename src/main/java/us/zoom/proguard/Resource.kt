/*
 * Wraps optional data with a status and a message; the factories fill in the message only for
 * errors.
 */
package us.zoom.proguard

import com.belrozo.videobox.repository.other.Status

data class Resource<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> =
            Resource(Status.SUCCESS, data, null)

        /**
         * An error keeps any data passed in alongside its message.
         */
        fun <T> error(msg: String, data: T?): Resource<T> =
            Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T?): Resource<T> =
            Resource(Status.LOADING, data, null)
    }
}
