/*
 * Builds a file-search filter from UI filter parameters and submits it to the messenger's search
 * manager, whose answer arrives later on the IM callback bus. webSearchFile suspends the caller.
 * It registers a SearchFileResponseListener keyed by the returned request id, and that listener
 * resumes the coroutine with the results paired with the caller's start time, or with an exception
 * on a nonzero result code. searchFiles builds a similar filter that adds a keyword and PBX
 * handling, but it only returns the request id and leaves collecting the response to the caller.
 * Both read the telemetry event and session ids at the moment the filter is built.
 */
package com.belrozo.videobox.repository

import android.text.TextUtils
import com.belrozo.videobox.ptapp.IMCallbackUI
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.sip.server.PbxSessionManager
import com.belrozo.videobox.view.mm.MMSearchFilterParams
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.BusinessModuleManager
import us.zoom.proguard.SearchTelemetry
import us.zoom.proguard.StringUtils
import us.zoom.proguard.UserProfileHelper
import us.zoom.proguard.ZoomMessengerProvider

/**
 * Holds no state of its own; each call fetches the search manager and messenger from the provider
 * again.
 */
class MMFileSearchRepository {

    companion object {
        private const val TAG = "MMFileSearchRepository"

        const val DEFAULT_PAGE_SIZE = 40
    }

    /**
     * Suspends until the response for this request arrives and returns it with searchStartTime
     * passed through untouched as the second element. A missing search manager, a missing
     * messenger, a missing own user in owner mode, or a blank request id resumes with an exception
     * straight away, before any listener is added.
     */
    suspend fun webSearchFile(
        sortType: Int,
        ownerMode: Boolean,
        searchFilterParams: MMSearchFilterParams,
        isFolder: Boolean,
        pageSize: Int,
        searchAfter: String? = "",
        sessionId: String?,
        parentId: String? = null,
        channelType: Int,
        groupOnly: Boolean = false,
        channelOnly: Boolean = false,
        searchStartTime: Long = 0
    ): Pair<IMProtos.FileFilterSearchResults, Long> {
        return suspendCancellableCoroutine { continuation ->
            ZMLog.d(
                TAG,
                "robin websearch file request isFolder $isFolder searchAfter $searchAfter parentId $parentId " +
                        "sort type is $sortType mIsOwnerMode $ownerMode " +
                        "searchFilterParams $searchFilterParams, " +
                        "page size $pageSize " +
                        "session id is ${searchFilterParams?.searchInSelectedSessionId} ${searchFilterParams?.isIgnoreSelectedSession}"
            )
            // Each early exit resumes with an exception and returns from the block, so no listener
            // is registered for a request that was never sent.
            val searchMgr = ZoomMessengerProvider.getSearchMgr2()
            if (searchMgr == null) {
                continuation.resumeWithException(Exception("searchMgr is null"))
                return@suspendCancellableCoroutine
            }
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            if (zoomMessenger == null) {
                continuation.resumeWithException(Exception("zoomMessenger is null"))
                return@suspendCancellableCoroutine
            }

            val fileFilterBuilder = IMProtos.FileSearchFilter.newBuilder()
            // Folders use resource type 1 and everything else uses 0.
            if (isFolder) {
                fileFilterBuilder.resourceType = 1
            } else {
                fileFilterBuilder.resourceType = 0
            }
            if (!parentId.isNullOrBlank()) {
                fileFilterBuilder.parentId = parentId
            }
            // The first matching branch wins, in the order channelType 2, groupOnly, channelOnly.
            // For example, channelType 2 with groupOnly true still adds only channel 1, and with
            // none of them set the filter gets 4 and 2.
            if (channelType == 2) {
                fileFilterBuilder.addChannelType(1)
            } else if (groupOnly) {
                fileFilterBuilder.addChannelType(3)
                fileFilterBuilder.addChannelType(5)
            } else if (channelOnly) {
                fileFilterBuilder.addChannelType(0)
            } else {
                fileFilterBuilder.addChannelType(4)
                fileFilterBuilder.addChannelType(2)
            }
            fileFilterBuilder.searchAfter = searchAfter
            fileFilterBuilder.pageSize = pageSize
            fileFilterBuilder.type = 1
            fileFilterBuilder.sortType = sortType

            // channelType also overrides the user's file type: 1 forces 2, 2 forces 7, and any
            // other value keeps searchFilterParams.fileType.
            val fileType = if (channelType == 1) {
                2
            } else if(channelType == 2) {
                7
            } else {
                searchFilterParams.fileType
            }
            fileFilterBuilder.fileType = fileType

            fileFilterBuilder.startTime = searchFilterParams.startTime
            fileFilterBuilder.endTime = searchFilterParams.endTime

            // Narrowing uses the sessionId parameter, not searchFilterParams, and only for a real
            // id rather than the all or starred sentinels. A group session sets sessionId, a
            // one-to-one session sets senderJid with onlyP2P, and an id the messenger cannot
            // resolve leaves the filter unscoped.
            if (!TextUtils.isEmpty(sessionId) &&
                !StringUtils.isSameString(
                    sessionId,
                    "filter_selected_type_all_session_id"
                ) &&
                !StringUtils.isSameString(
                    sessionId,
                    "filter_selected_type_starred_session_id"
                )
            ) {
                zoomMessenger.getSessionById(sessionId)
                    ?.let {
                        if (it.isGroup) {
                            fileFilterBuilder.onlyP2P = false
                            fileFilterBuilder.sessionId = sessionId
                        } else {
                            fileFilterBuilder.onlyP2P = true
                            fileFilterBuilder.senderJid = sessionId
                        }
                    }
            }
            // In owner mode the sender is forced to the current user and any sent-by selection is
            // ignored. Otherwise a selected sender other than the anyone sentinel is applied.
            if (ownerMode) {
                val myself = zoomMessenger.myself
                if (myself == null) {
                    continuation.resumeWithException(Exception("myself is null"))
                    return@suspendCancellableCoroutine
                }
                fileFilterBuilder.sendbyId = myself.jid
            } else {
                if (!StringUtils.isEmptyOrNull(searchFilterParams.sentBySelectedJid) &&
                    !StringUtils.isSameString(
                        searchFilterParams.sentBySelectedJid,
                        "search_member_selected_type_anyone_jid"
                    )
                ) {
                    fileFilterBuilder.sendbyId = searchFilterParams.sentBySelectedJid
                }
            }
            // Starred is true only for the starred sentinel, which the session block above
            // deliberately skipped.
            fileFilterBuilder.isStarred = StringUtils.isSameString(
                sessionId,
                "filter_selected_type_starred_session_id"
            )
            fileFilterBuilder.eventId = SearchTelemetry.Builder.getInstance().eventId
            fileFilterBuilder.eventSessionId = SearchTelemetry.Builder.getInstance().sessionId

            // The listener is added only after the request id is known, because it matches
            // responses by that id and ignores those for other searches.
            val requestId = searchMgr.searchFilesContent(fileFilterBuilder.build())
            if (requestId.isNullOrBlank()) {
                continuation.resumeWithException(Exception("request failed"))
                return@suspendCancellableCoroutine
            }
            ZMLog.d(TAG, "running searchFilesContent and $requestId")

            val callbackListener =
                SearchFileResponseListener(requestId, continuation, searchStartTime)
            IMCallbackUI.getInstance().addListener(callbackListener)
            // Cancellation before a response removes the listener here; on a matching response the
            // listener removes itself instead.
            continuation.invokeOnCancellation {
                ZMLog.e(TAG, "web search removing listener")
                IMCallbackUI.getInstance().removeListener(callbackListener)
            }
        }
    }

    /**
     * Non-suspending variant that returns the request id, or null when there is no search manager,
     * when the search is neither PBX-only nor backed by a messenger with a known own user, or when
     * the manager returns a blank id. The response must be picked up by the caller's own callback
     * listener.
     */
    fun searchFiles(
        filter: String, sortType: Int,
        ownerMode: Boolean,
        searchFilterParams: MMSearchFilterParams,
        pageSize: Int,
        searchAfter: String = "",
        parentId: String? = null,
        channelTypeFilterList: List<Int>? = null
    ): String? {
        ZMLog.d(
            TAG,
            "robin websearchold file request " +
                    "searchAfter $searchAfter parentId $parentId " +
                    "sort type is $sortType mIsOwnerMode $ownerMode " +
                    "searchFilterParams $searchFilterParams, " +
                    "page size $pageSize " +
                    "session id is ${searchFilterParams.searchInSelectedSessionId} ${searchFilterParams.isIgnoreSelectedSession}"
        )
        var isPbxOnly = searchFilterParams.isPbxOnly
        var sessionId = searchFilterParams.searchInSelectedSessionId
        // Prefixed ids are stripped and force PBX-only mode; for example "pbx_session#abc" becomes
        // "abc", and "pbx_contact#" on the sender is handled the same way.
        if (sessionId != null && sessionId.startsWith("pbx_session#")) {
            sessionId = sessionId.removePrefix("pbx_session#")
            isPbxOnly = true
        }
        var senderJid = searchFilterParams.sentBySelectedJid
        if (senderJid != null && senderJid.startsWith("pbx_contact#")) {
            senderJid = senderJid.removePrefix("pbx_contact#")
            isPbxOnly = true
        }
        val searchMgr = ZoomMessengerProvider.getSearchMgr2()
        if (searchMgr != null) {
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            val myself = zoomMessenger?.myself
            // A PBX-only search proceeds even without a messenger or own user, which is why
            // zoomMessenger and myself are accessed with safe calls below.
            if (isPbxOnly || zoomMessenger != null && myself != null) {
                val fileFilterBuilder = IMProtos.FileSearchFilter.newBuilder()
                fileFilterBuilder.keyWord = filter
                fileFilterBuilder.searchAfter = searchAfter
                fileFilterBuilder.pageSize = pageSize
                fileFilterBuilder.type = 1
                fileFilterBuilder.resourceType = 0
                fileFilterBuilder.sortType = sortType
                fileFilterBuilder.fileType = searchFilterParams.fileType
                fileFilterBuilder.startTime = searchFilterParams.startTime
                fileFilterBuilder.endTime = searchFilterParams.endTime
                val filterBySessionId = !sessionId.isNullOrBlank() &&
                        sessionId != "filter_selected_type_all_session_id" &&
                        sessionId != "filter_selected_type_starred_session_id"
                val filterBySenderJid = !senderJid.isNullOrBlank() &&
                        senderJid != "search_member_selected_type_anyone_jid"
                // A non-empty channelTypeFilterList replaces the default channel selection
                // entirely, including the SMS check.
                if (channelTypeFilterList.isNullOrEmpty()) {
                    // Channel 0 is skipped when PBX-only comes from either the original flag or a
                    // stripped prefix.
                    if (!searchFilterParams.isPbxOnly && !isPbxOnly) {
                        fileFilterBuilder.addChannelType(0)
                    }
                    // Example: with SMS enabled, no session filter and the sender set to the
                    // user's own jid, the second clause holds, so 6 is added alongside 0.
                    val isSMSSearchEnabled =
                        BusinessModuleManager.getInstance().ptApp.isSMSSearchEnabled
                    //we want to search SMS search only when:
                    //there are no filter for session or sender or PBX
                    //there is filter for sender but current user is the sender
                    if (isSMSSearchEnabled && (!filterBySessionId && !filterBySenderJid ||
                                !filterBySessionId && senderJid == myself?.jid ||
                                isPbxOnly)
                    ) {
                        fileFilterBuilder.addChannelType(6)
                    }
                } else {
                    fileFilterBuilder.addAllChannelType(channelTypeFilterList)
                }
                if (!parentId.isNullOrBlank()) {
                    fileFilterBuilder.parentId = parentId
                }

                // In PBX-only mode the stripped session id is used directly as a session scope
                // without a lookup. Otherwise the messenger decides between onlyP2P with senderJid
                // and sessionId, and an unknown session adds no scope.
                if (filterBySessionId) {
                    if (!isPbxOnly) {
                        val session = zoomMessenger?.getSessionById(sessionId)
                        if (session != null) {
                            if (!session.isGroup) {
                                fileFilterBuilder.onlyP2P = true
                                fileFilterBuilder.senderJid = sessionId
                            } else {
                                fileFilterBuilder.onlyP2P = false
                                fileFilterBuilder.sessionId = sessionId
                            }
                        }
                    } else {
                        fileFilterBuilder.onlyP2P = false
                        fileFilterBuilder.sessionId = sessionId
                    }
                }
                // Owner mode sets sendbyId only when the own jid is known, so a PBX-only search
                // without a messenger gets no sender restriction.
                if (ownerMode) {
                    myself?.jid?.let { fileFilterBuilder.sendbyId = it }
                } else if (filterBySenderJid) {
                    // Without a messenger, a sender that is one of the user's own PBX numbers is
                    // mapped to the profile user id; if no profile exists, sendbyId is left unset.
                    val sendJid = if (zoomMessenger == null) {
                        val manager = PbxSessionManager.getInstance().getMessageDataAPI()
                        if (manager != null && manager.isSelfNumber(senderJid)) {
                            val profile = UserProfileHelper.getCurrentUserProfile()
                            profile?.getUserId()
                        } else {
                            senderJid
                        }
                    } else {
                        senderJid
                    }
                    sendJid?.let { fileFilterBuilder.sendbyId = it }
                }
                // Compares the possibly prefix-stripped sessionId, so a prefixed starred sentinel
                // would not match.
                fileFilterBuilder.isStarred =
                    StringUtils.isSameString(sessionId, "filter_selected_type_starred_session_id")
                fileFilterBuilder.eventId = SearchTelemetry.Builder.getInstance().eventId
                fileFilterBuilder.eventSessionId = SearchTelemetry.Builder.getInstance().sessionId
                val requestId = searchMgr.searchFilesContent(fileFilterBuilder.build())
                // Blank ids are turned into null, so callers check a single condition.
                return if (requestId.isNullOrBlank()) {
                    null
                } else requestId
            }
        }
        return null
    }

    /**
     * Waits on the callback bus for the response whose id equals searchId. Callbacks for other
     * ids, and those with null results, are ignored. On a match it removes itself before resuming,
     * then delivers the results with startTime when the result is 0, or an exception for any other
     * code.
     */
    class SearchFileResponseListener(
        private val searchId: String?,
        private val continuation: CancellableContinuation<Pair<IMProtos.FileFilterSearchResults, Long>>,
        private val startTime: Long
    ) : IMCallbackUI.SimpleIMCallbackUIListener() {
        override fun Indicate_SearchFileResponse(
            searchId: String?,
            result: Int,
            searchResults: IMProtos.FileFilterSearchResults?
        ) {
            ZMLog.d(TAG, "Indicate_SearchFileResponse return $searchId $result")
            if (searchResults != null && searchId == this.searchId) {
                IMCallbackUI.getInstance().removeListener(this)
                ZMLog.d(TAG, "result is $result")
                if(result == 0) {
                    continuation.resume(Pair(searchResults, startTime))
                }else {
                    continuation.resumeWithException(Exception("result is $result, expecting 0"))
                }
            }
        }
    }
}
