package us.zoom.proguard

import com.belrozo.videobox.ptapp.PhoneProtos

const val VERSION = 1

/**
 * maps response bean to proto object
 */
fun CmmPbxBlindTransferResponseProtoBean.toBlindTransferResponseProto(): PhoneProtos.CmmPbxBlindTransferResponseProto {
    return PhoneProtos.CmmPbxBlindTransferResponseProto.newBuilder().also {
        it.baseResponse = baseBeanValue.toDirectCallResponseBaseProto()
        it.transferTarget = transferTargetValue
    }.build()
}

/**
 * Shared base header used by all direct-call response protos below.
 */
fun PbxDirectCallResponse.toDirectCallResponseBaseProto():PhoneProtos.CmmPbxDirectCallResponseBaseProto {
    return PhoneProtos.CmmPbxDirectCallResponseBaseProto.newBuilder().also {
        it.cmd = cmdValue
        it.result = resultValue
        it.errorMsg = errorMsgText
        it.traceId = traceIdText
        it.action = actionValue
    }.build()
}


fun PbxConferenceNotification.toConferenceNotificationProto(): PhoneProtos.CmmPbxConferenceNotificationProto {
    return PhoneProtos.CmmPbxConferenceNotificationProto.newBuilder().also { proto ->
        proto.action = actionCode
        proto.traceId = traceIdString
        proto.conferenceId = conferenceIdString
        // Participants are added in list order; an empty list yields a proto with no updated
        // entries.
        updatedListItems.forEach {
            proto.addUpdatedList(it.toParticipantThirdPartyProto())
        }
    }.build()
}


/*******************************************************************************
 *                                                                             *
 *                       Mapping with proto or response                        *
 *******************************************************************************/


fun CmmPbxParticipantThirdParty.toParticipantThirdPartyProto():PhoneProtos.CmmPbxParticipantThirdPartyProto {
    return PhoneProtos.CmmPbxParticipantThirdPartyProto.newBuilder().also {
        it.name = nameValue
        it.number = numberValue
        it.ptype = typeValue
        it.memberId = memberIdValue
        it.flags = flagsValue
    }.build()
}

fun CmmPbxStartConferenceResponseProtoBean.toStartConferenceResponseProto():PhoneProtos.CmmPbxStartConferenceResponseProto {
    return PhoneProtos.CmmPbxStartConferenceResponseProto.newBuilder().also {
        it.baseResponse = baseBeanValue.toDirectCallResponseBaseProto()
        // Adds every id in order; the proto keeps both lists apart so callers can tell merged
        // calls from failed ones.
        it.addAllAdditionalCallIds(additionalCallIdsValue)
        it.addAllFailedCallIds(failedCallIdsValue)
        it.conferenceCallId = conferenceCallIdValue
        it.mergedCallId = mergedCallIdValue
    }.build()
}

fun WarmTransferStartResponse.toStartWarmTransferResponseProto():PhoneProtos.CmmPbxStartWarmTransferResponseProto {
    return PhoneProtos.CmmPbxStartWarmTransferResponseProto.newBuilder().also {
        it.baseResponse = baseBeanAlias.toDirectCallResponseBaseProto()
        it.transferTarget = transferTargetAlias
        it.transferCallId = transferCallIdAlias
    }.build()
}



fun createBlindTransferResponse(
    traceId: String?,
    transferTarget: String?,
    result: Boolean,
    errorMsg: String,
    action: Int
): CmmPbxBlindTransferResponseProtoBean {
    return CmmPbxBlindTransferResponseProtoBean(
        createDirectCallResponseBase(16,traceId,result,errorMsg,action),transferTarget
    )
}

fun createDirectCallResponseBase(
    cmd: Int,
    traceId: String?,
    result: Boolean,
    errorMsg: String,
    action: Int
): PbxDirectCallResponse {
    return PbxDirectCallResponse(
        cmdValue = cmd,
        resultValue = if (result) 0 else -1,
        errorMsgText = errorMsg,
        traceIdText = traceId,
        actionValue = action
    )
}

/**
 * A null event or missing participant fields become empty strings and type 0, so the result is
 * never null.
 */
fun PhoneProtos.ConferenceParticipantEventProto?.fromConferenceParticipantEvent():CmmPbxParticipantThirdParty {
    return CmmPbxParticipantThirdParty(
        this?.participant?.sipEntity?.name ?: "",
        this?.participant?.sipEntity?.number ?: "",
        this?.participant?.ptype ?: 0,
        this?.participant?.memberId ?: "",
        this?.participant?.flags ?: ""
    )
}

/**
 * Same defaults as the event mapper, read from the participant directly.
 */
fun PhoneProtos.ConferenceParticipantProto?.fromConferenceParticipant():CmmPbxParticipantThirdParty {
    return CmmPbxParticipantThirdParty(
        this?.sipEntity?.name ?: "",
        this?.sipEntity?.number ?: "",
        this?.ptype ?: 0,
        this?.memberId ?: "",
        this?.flags ?: ""
    )
}

fun createStartConferenceResponse(
    traceId: String?,
    result: Boolean,
    errorMsg: String,
    action: Int,
    additionalCallIds: ArrayList<String>,
    failedCallIds: ArrayList<String>,
    conferenceCallId: String,
    mergedCallId: String
): CmmPbxStartConferenceResponseProtoBean {
    return CmmPbxStartConferenceResponseProtoBean(
        createDirectCallResponseBase(
            20,
            traceId,
            result,
            errorMsg,
            action
        ),
        additionalCallIds,
        failedCallIds,
        conferenceCallId,
        mergedCallId
    )
}

fun createStartWarmTransferResponse(
    traceId: String?,
    transferTarget: String?,
    transferCallId: String?,
    result: Boolean,
    errorMsg: String,
    action: Int
): WarmTransferStartResponse {
    return WarmTransferStartResponse(
        createDirectCallResponseBase(
            13,
            traceId,
            result,
            errorMsg,
            action
        ),
        transferTarget,
        transferCallId
    )
}
