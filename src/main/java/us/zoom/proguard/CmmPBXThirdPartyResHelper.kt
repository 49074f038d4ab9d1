/*
 * Turns the outcomes of SIP call actions into response objects for a call-control listener. Each
 * report method resolves a CmmSIPCallItem, in several cases falling back to the current call, and
 * asks ThirdPartyCmdManager.needReport whether this action code should be reported. It then
 * fetches the call-control listener and sends one typed response built from the item's trace ID.
 * Action codes are shared ints: per the inline comments, 13, 14, 15, 16, 20 and 21 are start,
 * complete and cancel warm transfer, blind transfer, start conference and leave conference. A
 * missing item, API or listener makes a method return silently.
 */
package us.zoom.proguard

import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.server.CmmSIPCallItem
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import com.belrozo.videobox.sip.server.CmmSIPCallWrapperManager
import com.belrozo.videobox.sip.server.ThirdPartyCmdManager
import us.zoom.core.helper.ZMLog
import us.zoom.videomeetings.R

object CmmPBXThirdPartyResHelper {
    const val TAG = "CmmPBXThirdPartyResHelper"

    /**
     * Translates another set of action codes into the codes the report methods use: 10 becomes 13
     * (start warm transfer), 11 becomes 14 (complete warm transfer) and 9 becomes 16 (blind
     * transfer). Any other input, such as 12, yields 0, which no when branch in this object
     * handles, so a report with that code sends nothing.
     */
    fun mapActionCode(actionCode: Int): Int {
        return when (actionCode) {
            10 -> 13

            11 -> 14

            9 -> 16

            else -> 0
        }
    }

    /**
     * Sends up to two successful responses for the given call, each with empty error text and last
     * argument 2, where reportResponseDetailed uses 1: cancel warm transfer first, then leave
     * conference for conference calls.
     */
    fun reportCallTerminated(callID: String?) {
        var item: CmmSIPCallItem? = CmmSIPCallManager.getInstance().getCallItem(callID)
        // An unknown callID falls back to the current call, so the reports may carry the current
        // call's trace ID.
        if (item == null) {
            item = CmmSIPCallManager.getInstance().getCurrentCallItem()

            if (item == null) {
                return
            }
        }
        // This check and the conference check below are independent, so both responses can go out
        // for one call.
        if (ThirdPartyCmdManager.getInstance().needReport(item, true, 15)) {
            val sipCallAPI = SipCallAccess.getSipCallApi()

            // A missing API or listener here returns from the whole method, so the conference
            // check below is skipped as well.
            if (sipCallAPI == null) {
                return
            }
            val listener = sipCallAPI.getCallControlAPI()

            if (listener == null) {
                return
            }
            listener.reportCancelWarmTransferResponse(
                createDirectCallResponseBase(
                    15,  // CancelWarmTransfer
                    item.getTraceId() ?: "", true, "", 2
                )
            )
            ZMLog.d(
                TAG,
                "CmmPBXThirdPartyResHelper#reportResWithOnCallTerminated() CancelWarmTransfer"
            )
        }
        // The wrapper is looked up by the original callID, not by the fallback item, so when
        // callID was unknown only item.isInConference() can trigger the leave report.
        val wrapper = CmmSIPCallWrapperManager.getInstance().getWrapperByCallId(callID)

        if ((wrapper != null && wrapper.isConference()) || item.isInConference()) {
            // Code 21 or code 4 triggers the same leave-conference response, and that response is
            // always sent as code 21.
            if (ThirdPartyCmdManager.getInstance().needReport(item, true, 21) ||
                ThirdPartyCmdManager.getInstance().needReport(item, true, 4)
            ) {
                val sipCallAPI = SipCallAccess.getSipCallApi()

                if (sipCallAPI == null) {
                    return
                }
                val listener = sipCallAPI.getCallControlAPI()

                if (listener == null) {
                    return
                }
                listener.reportLeaveConferenceResponse(
                    createDirectCallResponseBase(
                        21,  // kLeaveConference
                        item.getTraceId() ?: "", true, "", 2
                    )
                )
                ZMLog.d(
                    TAG,
                    "CmmPBXThirdPartyResHelper#reportResWithOnCallTerminated() LeaveConference"
                )
            }
        }
    }

    /**
     * Convenience form with an empty transfer target and no participant lists. For codes 13 and
     * 16, the empty target makes reportResponseDetailed fall back to the wrapper's peer URI.
     */
    fun reportResponse(
        callId: String, actionType: Int, isSuccess: Boolean,
        errorCode: String,
    ) {
        reportResponseDetailed(
            callId,
            actionType,
            isSuccess,
            errorCode,
            "",
            null,
            null
        )
    }

    /**
     * Same as reportResponse, but peerUri is passed as the transfer target and wins over the
     * wrapper's peer URI when it is non-empty.
     */
    fun reportResponseWithPeer(
        callId: String, actionType: Int, isSuccess: Boolean, errorCode: String,
        peerUri: String,
    ) {
        reportResponseDetailed(callId, actionType, isSuccess, errorCode, peerUri, null, null)
    }

    /**
     * Central dispatcher. It resolves the call item, falling back to the current call, calls
     * needReport with the flag set to !isSuccess, and sends the response that matches actionType,
     * carrying isSuccess, errorMsg and 1. Action types other than 4, 13, 14, 15, 16, 20 and 21 may
     * pass the check but send nothing.
     */
    fun reportResponseDetailed(
        callId: String, actionType: Int, isSuccess: Boolean,
        errorMsg: String, transferTarget: String?, participantInfos: ArrayList<String>?,
        additionalCallInfos: ArrayList<String>?,
    ) {
        var item: CmmSIPCallItem? = CmmSIPCallManager.getInstance().getCallItem(callId)

        if (item == null) {
            item = CmmSIPCallManager.getInstance().getCurrentCallItem()

            if (item == null) {
                return
            }
        }
        if (ThirdPartyCmdManager.getInstance().needReport(item, !isSuccess, actionType)) {
            val sipCallAPI = SipCallAccess.getSipCallApi()

            if (sipCallAPI == null) {
                return
            }
            val listener = sipCallAPI.getCallControlAPI()

            if (listener == null) {
                return
            }
            when (actionType) {
                4, 21 -> {
                    listener.reportLeaveConferenceResponse(
                        createDirectCallResponseBase(
                            21,  // kLeaveConference
                            item.getTraceId() ?: "", isSuccess, errorMsg, 1
                        )
                    )
                    ZMLog.d(
                        TAG,
                        "CmmPBXThirdPartyResHelper#reportLeaveConferenceResponse()"
                    )
                }

                13 -> {
                    // The call ID reported here is the current call's ID, not callId, and it is
                    // empty when there is no current call.
                    val currentCallId = CmmSIPCallManager.getInstance().getCurrentCallId()
                    var peerUri = transferTarget
                    // An empty or null transferTarget is replaced by the peer URI of callId's
                    // wrapper; if there is no wrapper, peerUri stays null and is passed on as
                    // null.
                    if (StringUtils.isEmptyOrNull(peerUri)) {
                        val wrapper = CmmSIPCallWrapperManager.getInstance().getWrapperByCallId(callId)
                        peerUri = wrapper?.getPeerUri()
                    }
                    listener.reportStartWarmTransferResponse(
                        createStartWarmTransferResponse(
                            item.getTraceId() ?: "",
                            peerUri,
                            currentCallId ?: "",
                            isSuccess,
                            errorMsg,
                            1
                        )
                    )
                    ZMLog.d(
                        TAG,
                        "CmmPBXThirdPartyResHelper#reportStartWarmTransferResponse() OnCallActionResult "
                    )
                }

                14 -> {
                    listener.reportCompleteWarmTransferResponse(
                        createDirectCallResponseBase(
                            14,  // kCompleteWarmTransfer
                            item.getTraceId() ?: "", isSuccess, errorMsg, 1
                        )
                    )
                    ZMLog.d(
                        TAG,
                        "CmmPBXThirdPartyResHelper#reportCompleteWarmTransferResponse() OnCallActionResult "
                    )
                }

                15 -> {
                    listener.reportCancelWarmTransferResponse(
                        createDirectCallResponseBase(
                            15,  // kCancelWarmTransfer
                            item.getTraceId() ?: "", isSuccess, errorMsg, 1
                        )
                    )
                    ZMLog.d(
                        TAG,
                        "CmmPBXThirdPartyResHelper#reportCancelWarmTransferResponse() CancelWarmTransfer "
                    )
                }

                16 -> {
                    val traceId = item.getTraceId() ?: ""
                    var peerUriIn = transferTarget
                    // Same peer URI fallback as in the warm-transfer branch.
                    if (StringUtils.isEmptyOrNull(peerUriIn)) {
                        val wrapper = CmmSIPCallWrapperManager.getInstance().getWrapperByCallId(callId)
                        peerUriIn = wrapper?.getPeerUri()
                    }
                    listener.reportBlindTransferResponse(
                        createBlindTransferResponse(
                            traceId,
                            peerUriIn, isSuccess, errorMsg, 1
                        )
                    )
                    ZMLog.d(
                        TAG,
                        "CmmPBXThirdPartyResHelper#reportBlindTransferResponse() OnCallActionResult "
                    )
                }

                20 -> {
                    // Null participant or call-info lists become empty lists. The last two string
                    // arguments stay empty here, unlike reportStartConference, which fills in the
                    // call and merged IDs.
                    listener.reportStartConferenceResponse(
                        createStartConferenceResponse(
                            item.getTraceId() ?: "",
                            isSuccess,
                            errorMsg,
                            1,
                            participantInfos ?: ArrayList(),
                            additionalCallInfos ?: ArrayList(),
                            "",
                            ""
                        )
                    )
                    ZMLog.d(
                        TAG,
                        "CmmPBXThirdPartyResHelper#reportStartConferenceResponse()"
                    )
                }
            }
        }
    }

    /**
     * Reports start warm transfer for the given call. There is no fallback to the current call, so
     * an unknown callID sends nothing. needReport receives isCaller as its flag, and actionType is
     * passed through as the response's last argument, where the other methods use a fixed 1 or 2.
     */
    fun reportNewCallGenerated(
        callID: String?,
        actionType: Int,
        isSuccess: Boolean,
        errorCode: String,
        isCaller: Boolean,
    ) {
        val item = CmmSIPCallManager.getInstance().getCallItem(callID)
        if (item == null) {
            return
        }
        if (ThirdPartyCmdManager.getInstance()
                .needReport(item, isCaller, 13) // kStartWarmTransfer
        ) {
            val sipCallAPI = SipCallAccess.getSipCallApi()
            if (sipCallAPI == null) {
                return
            }
            val listener = sipCallAPI.getCallControlAPI()
            if (listener == null) {
                return
            }
            // The peer URI comes from the item itself rather than from a wrapper, and callID
            // itself is reported as the call ID.
            listener.reportStartWarmTransferResponse(
                createStartWarmTransferResponse(
                    item.getTraceId() ?: "",
                    item.getPeerUri() ?: "",
                    callID ?: "",
                    isSuccess,
                    errorCode,
                    actionType
                )
            )
            ZMLog.d(
                TAG,
                "CmmPBXThirdPartyResHelper#reportStartWarmTransferResponse() onNewCallGenerate actionType:$actionType"
            )
        }
    }

    /**
     * Reports start conference with callId and mergedId filled in, and notifyType as the
     * response's fourth argument. The needReport flag is true when notifyType is 3 or isSuccess is
     * false. For example, notifyType 1 with success passes false, while notifyType 3 with success
     * passes true.
     */
    fun reportStartConference(
        callId: String,
        mergedId: String,
        isSuccess: Boolean,
        errorCode: String,
        notifyType: Int,
    ) {
        val item = CmmSIPCallManager.getInstance().getCallItem(callId)
        if (item == null) {
            return
        }

        if (ThirdPartyCmdManager.getInstance().needReport(
                item, notifyType == 3 || !isSuccess,
                20
            )
        ) {
            val sipCallAPI = SipCallAccess.getSipCallApi()
            if (sipCallAPI == null) {
                return
            }

            val listener = sipCallAPI.getCallControlAPI()
            if (listener == null) {
                return
            }
            listener.reportStartConferenceResponse(
                createStartConferenceResponse(
                    item.getTraceId() ?: "",
                    isSuccess,
                    errorCode,
                    notifyType,
                    ArrayList(),
                    ArrayList(),
                    callId,
                    mergedId
                )
            )
            ZMLog.d(
                TAG,
                "CmmPBXThirdPartyResHelper#reportResWithStartConference()"
            )
        }
    }

    /**
     * Checks codes 16 (blind transfer) and 14 (complete warm transfer) independently, so both
     * responses may be sent, each with last argument 2. A missing API or listener in the first
     * block returns before the second check runs.
     */
    fun reportBlindTransferResult(callId: String, isSuccess: Boolean, errorCode: String) {
        val item = CmmSIPCallManager.getInstance().getCallItem(callId)
        if (item == null) {
            return
        }
        if (ThirdPartyCmdManager.getInstance().needReport(item, true, 16)) {
            val sipCallAPI = SipCallAccess.getSipCallApi()
            if (sipCallAPI == null) {
                return
            }

            val listener = sipCallAPI.getCallControlAPI()
            if (listener == null) {
                return
            }
            val pbxBlindTransferResponse = createBlindTransferResponse(
                item.getTraceId() ?: "",
                CmmSIPCallWrapperManager.getInstance().getWrapperByCallId(callId)?.getPeerUri()
                    ?: "",
                isSuccess,
                errorCode,
                2
            )
            listener.reportBlindTransferResponse(pbxBlindTransferResponse)
            ZMLog.d(
                TAG,
                "CmmPBXThirdPartyResHelper#reportBlindTransferResponse() OnCallTransferResult "
            )
        }

        if (ThirdPartyCmdManager.getInstance().needReport(item, true, 14)) {
            val sipCallAPI = SipCallAccess.getSipCallApi()

            if (sipCallAPI == null) {
                return
            }
            val listener = sipCallAPI.getCallControlAPI()

            if (listener == null) {
                return
            }
            listener.reportCompleteWarmTransferResponse(
                createDirectCallResponseBase(
                    14,  // kCompleteWarmTransfer
                    item.getTraceId() ?: "", isSuccess, errorCode, 2
                )
            )
            ZMLog.d(
                TAG,
                "CmmPBXThirdPartyResHelper#reportCompleteWarmTransferResponse() OnCallTransferResult "
            )
        }
    }

    /**
     * Reports a command the UI rejected, with no call lookup and no needReport check. Every
     * handled bean.cmd gets a failed response whose error text is the localized reject string and
     * whose last argument is 1. The trace ID and transfer target come from the bean, with null
     * turned into an empty string. The SIP call API comes from ZmPTApp rather than SipCallAccess.
     */
    fun reportUiReject(bean: PbxDirectCallInfo) {
        val sipCallAPI = ZmPTApp.getInstance().getSipApp().getSipCallAPI()
        if (sipCallAPI == null) {
            return
        }

        val listener = sipCallAPI.getCallControlAPI()
        if (listener == null) {
            return
        }
        val errorcode =
            VideoBoxApplication.getNonNullInstance().getString(R.string.zm_third_party_res_cmd_reject_410246)
        when (bean.cmd) {
            4, 21 -> {
                listener.reportLeaveConferenceResponse(
                    createDirectCallResponseBase(
                        21,  // kLeaveConference
                        bean.traceId ?: "", false, errorcode, 1
                    )
                )
                ZMLog.d(
                    TAG,
                    "CmmPBXThirdPartyResHelper#reportResWithUIReject() kLeaveConference"
                )
            }

            13 -> {
                listener.reportStartWarmTransferResponse(
                    createStartWarmTransferResponse(
                        bean.traceId ?: "",
                        bean.transferTarget ?: "",
                        "",
                        false,
                        errorcode,
                        1
                    )
                )
                ZMLog.d(
                    TAG,
                    "CmmPBXThirdPartyResHelper#reportResWithUIReject() kStartWarmTransfer"
                )
            }

            14 -> {
                listener.reportCompleteWarmTransferResponse(
                    createDirectCallResponseBase(
                        14,  // kCompleteWarmTransfer
                        bean.traceId ?: "", false, errorcode, 1
                    )
                )
                ZMLog.d(
                    TAG,
                    "CmmPBXThirdPartyResHelper#reportResWithUIReject() kCompleteWarmTransfer"
                )
            }

            15 -> {
                listener.reportCancelWarmTransferResponse(
                    createDirectCallResponseBase(
                        15,  // kCancelWarmTransfer
                        bean.traceId ?: "", false, errorcode, 1
                    )
                )
                ZMLog.d(
                    TAG,
                    "CmmPBXThirdPartyResHelper#reportResWithUIReject() kCancelWarmTransfer"
                )
            }

            16 -> {
                listener.reportBlindTransferResponse(
                    createBlindTransferResponse(
                        bean.traceId ?: "",
                        bean.transferTarget ?: "",
                        false,
                        errorcode,
                        1
                    )
                )
                ZMLog.d(
                    TAG,
                    "CmmPBXThirdPartyResHelper#reportResWithUIReject() kBlindTransfer"
                )
            }

            20 -> {
                // The call-info list is the bean's trace ID, when present, followed by its
                // additionalCallIds; for example, trace ID t1 with ids [a, b] gives [t1, a, b].
                val list: ArrayList<String> = ArrayList()
                val traceId = bean.traceId
                if (traceId != null) {
                    list.add(traceId)
                }
                list.addAll(bean.additionalCallIds)

                listener.reportStartConferenceResponse(
                    createStartConferenceResponse(
                        bean.traceId ?: "",
                        false,
                        errorcode,
                        1,
                        ArrayList(),
                        list,
                        "",
                        ""
                    )
                )
                ZMLog.d(
                    TAG,
                    "CmmPBXThirdPartyResHelper#reportResWithUIReject() kStartConference"
                )
            }
        }
    }

    /**
     * Forwards a conference participant update. It reports when needReport is true for code 1, or
     * for code 3 while connected, or for code 2 or 3 while not connected, always with flag false.
     * For example, a connected call for which only code 2 would report sends nothing.
     */
    fun reportConferenceCallStatus(
        isConnected: Boolean,
        totalNumber: Int,
        callId: String,
        updatedList: List<CmmPbxParticipantThirdPartyProtoBean>,
    ) {
        var item: CmmSIPCallItem? = CmmSIPCallManager.getInstance().getCallItem(callId)
        if (item == null) {
            item = CmmSIPCallManager.getInstance().getCurrentCallItem()
            if (item == null) {
                return
            }
        }

        val needReport: Boolean = if (isConnected) {
            ThirdPartyCmdManager.getInstance().needReport(
                item,
                false,
                3
            )
        } else {
            ThirdPartyCmdManager.getInstance().needReport(
                item, false,
                2
            ) || ThirdPartyCmdManager.getInstance().needReport(
                item,
                false,
                3
            )
        }
        if (ThirdPartyCmdManager.getInstance().needReport(item, false, 1) || needReport) {
            val sipCallAPI = SipCallAccess.getSipCallApi()
            if (sipCallAPI == null) {
                return
            }

            val listener = sipCallAPI.getCallControlAPI()
            if (listener == null) {
                return
            }

            // callId is passed as given even when item came from the current-call fallback, so the
            // trace ID and the call ID can belong to different calls.
            listener.reportConferenceCallStatus(
                PbxConferenceNotification(
                    totalNumber, item.getTraceId() ?: "",
                    callId, updatedList
                )
            )
            ZMLog.d(TAG, "CmmPBXThirdPartyResHelper#reportNotifyConferenceCallStatus()")
        }
    }
}
