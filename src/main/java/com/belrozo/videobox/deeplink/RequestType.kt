/*
 * Maps numeric request codes to enum constants; fromNumber throws NoSuchElementException for
 * unknown codes.
 */
package com.belrozo.videobox.deeplink

enum class RequestType(val value: Long) {
    RequestTypeNone(0),
    RequestTypeDeepLink(1);

    companion object {
        @JvmStatic
        fun fromNumber(value: Long) = values().first { it.value == value }
    }
}
