/*
 * Exposes the messenger's embedded file integration manager to callers, passing quick lookups
 * straight through and turning its asynchronous requests into suspend functions. Each suspend
 * method checks its input, gets the manager from ZoomMessengerProvider, sends a request and keeps
 * the request id it returns. It then adds a listener to the shared
 * EmbeddedFileIntegrationUICallback singleton and resumes with the first result whose id matches.
 * Bad input, a missing manager or a blank id fail the coroutine at once, before any listener is
 * added. The listener is removed either on its matching result or on cancellation, so none stays
 * on the singleton.
 */
package com.belrozo.videobox.repository

import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback
import com.belrozo.videobox.ptapp.PTAppProtos
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ZoomMessengerProvider

/**
 * Holds no state of its own; every call fetches the manager again, so it reflects whatever the
 * provider returns at that moment.
 */
class EmbeddedFileIntegrationRepository {
    companion object {
        private const val TAG = "EmbeddedFileIntegrationRepository"
    }

    fun getCurrentFileStorageType(): Int {
        // Returns 0 rather than throwing when the manager is unavailable.
        val mgr = ZoomMessengerProvider.getEmbeddedFileIntegration() ?: return 0
        return mgr.currentFileStorageType()
    }

    /**
     * Suspends until the matching onGetShareInfo result arrives; the source channel id must be
     * non-empty and the node and target ids non-blank.
     */
    suspend fun getShareInfo(
        sourceImChannelId: String,
        nodeId: String,
        targetImChannelId: String
    ): PTAppProtos.FileStorageGetShareInfoResult = suspendCancellableCoroutine { continuation ->
        if (sourceImChannelId.isEmpty() || nodeId.isBlank() || targetImChannelId.isBlank()) {
            continuation.resumeWithException(Exception("invalid getShareInfo input"))
            return@suspendCancellableCoroutine
        }

        val mgr = ZoomMessengerProvider.getEmbeddedFileIntegration() ?: run {
            continuation.resumeWithException(Exception("mgr null"))
            return@suspendCancellableCoroutine
        }

        val param = PTAppProtos.FileStorageGetShareInfoParam.newBuilder()
            .setSourceImChannelId(sourceImChannelId)
            .setNodeId(nodeId)
            .setTargetImChannelId(targetImChannelId)
            .build()
        // The manager only starts the request; a null or blank id means nothing was sent, so there
        // is no result to wait for.
        val reqId = mgr.getShareInfo(param)
        if (reqId.isNullOrBlank()) {
            continuation.resumeWithException(Exception("request failed"))
            return@suspendCancellableCoroutine
        }

        // Resumes once the callback reports the result for this request id.
        val listener =
            object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
                override fun onGetShareInfo(result: PTAppProtos.FileStorageGetShareInfoResult?) {
                    // The callback singleton delivers every share-info result to every listener,
                    // so results carrying another request's id are ignored.
                    if (result == null || result.baseResult.reqId != reqId) return
                    // Removing the listener before resuming keeps a later result with the same id
                    // from reaching a continuation that has already resumed.
                    EmbeddedFileIntegrationUICallback.getInstance().removeListener(this)

                    continuation.resume(result)
                }
            }

        EmbeddedFileIntegrationUICallback.getInstance().addListener(listener)
        // When the caller's coroutine is cancelled before the result arrives, this unregisters the
        // listener so the singleton drops its reference.
        continuation.invokeOnCancellation {
            EmbeddedFileIntegrationUICallback.getInstance().removeListener(listener)
        }
    }

    /**
     * Same request-and-wait pattern as getShareInfo, but the result is a bare
     * FileStorageBaseResult, so the id is read from it directly.
     */
    suspend fun deleteFile(imChannelId: String, nodeId: String): PTAppProtos.FileStorageBaseResult =
        suspendCancellableCoroutine { continuation ->
            if (imChannelId.isEmpty() || nodeId.isBlank()) {
                continuation.resumeWithException(Exception("invalid deleteFile input"))
                return@suspendCancellableCoroutine
            }

            val mgr = ZoomMessengerProvider.getEmbeddedFileIntegration()
                ?: return@suspendCancellableCoroutine run {
                    continuation.resumeWithException(Exception("mgr null"))
                }

            val param = PTAppProtos.FileStorageDeleteFileParam.newBuilder()
                .setImChannelId(imChannelId)
                .setNodeId(nodeId)
                .build()
            val reqId = mgr.deleteFile(param)
            if (reqId.isNullOrBlank()) {
                continuation.resumeWithException(Exception("deleteFile request failed"))
                return@suspendCancellableCoroutine
            }

            val listener =
                object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
                    override fun onFileStorageDeleteFileResult(result: PTAppProtos.FileStorageBaseResult?) {
                        // Filters on the top-level reqId, since this result type has no nested
                        // baseResult.
                        if (result == null || result.reqId != reqId) return
                        EmbeddedFileIntegrationUICallback.getInstance().removeListener(this)
                        continuation.resume(result)
                    }
                }

            EmbeddedFileIntegrationUICallback.getInstance().addListener(listener)
            continuation.invokeOnCancellation {
                // Logs as an error each time the wait is cancelled, then cleans up the listener.
                ZMLog.e(TAG, "deleteFile EXCEPTION invokeOnCancellation")
                EmbeddedFileIntegrationUICallback.getInstance().removeListener(listener)
            }
        }

    /**
     * Fetches the root node info from the server; getRootNodeInfoFromCache is the non-suspending
     * local lookup for the same session.
     */
    suspend fun getRootNodeInfoFromNetwork(sessionId: String): PTAppProtos.FileStorageGetRootNodeInfoResult =
        suspendCancellableCoroutine { continuation ->
            if (sessionId.isEmpty()) {
                continuation.resumeWithException(Exception("invalid/empty sessionId"))
                return@suspendCancellableCoroutine
            }

            val mgr = ZoomMessengerProvider.getEmbeddedFileIntegration()
                ?: return@suspendCancellableCoroutine run {
                    continuation.resumeWithException(Exception("mgr null"))
                }

            // Takes the session id directly instead of a built param.
            val reqId = mgr.getRootNodeInfo(sessionId)
            if (reqId.isNullOrBlank()) {
                continuation.resumeWithException(Exception("request failed"))
                return@suspendCancellableCoroutine
            }

            val listener =
                object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
                    override fun onGetRootNodeInfo(result: PTAppProtos.FileStorageGetRootNodeInfoResult?) {
                        // Logs every delivered result, including ones for other requests, before
                        // filtering; the null-safe calls keep this from failing on a null result.
                        ZMLog.d(
                            "onGetRootNodeInfo", "onGetRootNodeInfo " +
                                    "${reqId} ${result?.baseResult?.reqId} ${result?.baseResult?.retCode} ${result?.baseResult?.errorMessage}"
                        )
                        if (result == null || result.baseResult.reqId != reqId) return
                        ZMLog.d("onGetRootNodeInfo", "onGetRootNodeInfo success")
                        EmbeddedFileIntegrationUICallback.getInstance().removeListener(this)
                        continuation.resume(result)
                    }
                }

            EmbeddedFileIntegrationUICallback.getInstance().addListener(listener)
            continuation.invokeOnCancellation {
                EmbeddedFileIntegrationUICallback.getInstance().removeListener(listener)
            }
        }


    /**
     * Returns null both for an empty session id and for a missing manager, so callers cannot tell
     * these cases apart from a cache miss.
     */
    fun getRootNodeInfoFromCache(sessionId: String): PTAppProtos.FileStorageRootNodeInfo? {
        if (sessionId.isEmpty()) {
            return null
        }

        val mgr = ZoomMessengerProvider.getEmbeddedFileIntegration() ?: return null
        return mgr.getRootNodeInfoFromCache(sessionId)
    }

    /**
     * Takes no input, so only a missing manager or a failed request can fail it before the wait.
     */
    suspend fun getFileStorageSupportedTypes(): PTAppProtos.FileStorageSupportedTypeResult =
        suspendCancellableCoroutine { continuation ->
            val mgr = ZoomMessengerProvider.getEmbeddedFileIntegration()
                ?: return@suspendCancellableCoroutine run {
                    continuation.resumeWithException(Exception("mgr null"))
                }

            val reqId = mgr.getFileStorageSupportedTypes()
            if (reqId.isNullOrBlank()) {
                continuation.resumeWithException(Exception("request failed"))
                return@suspendCancellableCoroutine
            }

            val listener =
                object : EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
                    override fun onFileStorageSupportedTypeResult(result: PTAppProtos.FileStorageSupportedTypeResult?) {
                        if (result == null || result.baseResult.reqId != reqId) return
                        EmbeddedFileIntegrationUICallback.getInstance().removeListener(this)

                        continuation.resume(result)
                    }
                }

            EmbeddedFileIntegrationUICallback.getInstance().addListener(listener)
            continuation.invokeOnCancellation {
                EmbeddedFileIntegrationUICallback.getInstance().removeListener(listener)
            }
        }

    /**
     * Hands the relative URL to the manager unchanged and returns null only when the manager is
     * unavailable.
     */
    fun getCorrectLink(relativeUrl: String): String? {
        val mgr = ZoomMessengerProvider.getEmbeddedFileIntegration() ?: return null

        return mgr.getCorrectLink(relativeUrl)
    }
}
