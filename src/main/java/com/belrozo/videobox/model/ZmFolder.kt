package com.belrozo.videobox.model

import java.io.Serializable

/**
 * A folder of a chat session's files (a third-party storage folder or its root node). A blank id
 * with isZoomNormalSearchWithout3rdPartyFileIntegration set means the session has no third-party
 * storage root and the normal file search runs.
 */
data class ZmFolder @JvmOverloads constructor(
    val id: String,
    val name: String? = null,
    val isZoomNormalSearchWithout3rdPartyFileIntegration: Boolean? = false
) : Serializable
