/*
 * Converts PBX direct-call response data and conference participants between Kotlin beans and
 * PhoneProtos protobuf messages. The create functions build response beans around a shared base
 * from createDirectCallResponseBase. That base turns a Boolean into a numeric result code and
 * stamps a fixed command number for each operation. The to...Proto extensions turn those beans
 * into protobuf messages through builders, nesting the base via toDirectCallResponseBaseProto. The
 * from... extensions go the other way, flattening participant protos into participant beans with
 * empty or zero defaults.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.PhoneProtos

const val VERSION = 1

/**
 * maps response bean to proto object
 */
fun CmmPbxBlindTransferResponseProtoBean.toBlindTransferResponseProto(): PhoneProtos.CmmPbxBlindTransferResponseProto {
    // Builds the proto in one builder chain: the shared base is converted first through
    // toDirectCallResponseBaseProto, then the transfer target is copied as it is.
    return PhoneProtos.CmmPbxBlindTransferResponseProto.newBuilder().also {
        it.baseResponse = mBaseBean.toDirectCallResponseBaseProto()
        it.transferTarget = mTransferTarget
    }.build()
}

/**
 * Copies the five base fields one to one; result is already the numeric code chosen in
 * createDirectCallResponseBase, 0 for success and -1 for failure.
 */
fun PbxDirectCallResponse.toDirectCallResponseBaseProto():PhoneProtos.CmmPbxDirectCallResponseBaseProto {
    return PhoneProtos.CmmPbxDirectCallResponseBaseProto.newBuilder().also {
        it.cmd = cmd
        it.result = result
        it.errorMsg = errorMsg
        it.traceId = traceId
        it.action = action
    }.build()
}


fun PbxConferenceNotification.toConferenceNotificationProto(): PhoneProtos.CmmPbxConferenceNotificationProto {
    return PhoneProtos.CmmPbxConferenceNotificationProto.newBuilder().also { proto ->
        proto.action = action
        proto.traceId = traceId
        proto.conferenceId = conferenceId
        // Each updated participant is converted and appended in list order, so an empty list
        // leaves the repeated field empty.
        updatedList.forEach {
            proto.addUpdatedList(it.toParticipantThirdPartyProto())
        }
    }.build()
}


/*******************************************************************************
 *                                                                             *
 *                       Mapping with proto or response                        *
 *******************************************************************************/


fun CmmPbxParticipantThirdPartyProtoBean.toParticipantThirdPartyProto():PhoneProtos.CmmPbxParticipantThirdPartyProto {
    return PhoneProtos.CmmPbxParticipantThirdPartyProto.newBuilder().also {
        it.name = mName
        it.number = mNumber
        // The bean's mType lands in the proto field ptype; the other fields keep matching names.
        it.ptype = mType
        it.memberId = mMemberId
        it.flags = mFlags
    }.build()
}

fun CmmPbxStartConferenceResponseProtoBean.toStartConferenceResponseProto():PhoneProtos.CmmPbxStartConferenceResponseProto {
    return PhoneProtos.CmmPbxStartConferenceResponseProto.newBuilder().also {
        it.baseResponse = mBaseBean.toDirectCallResponseBaseProto()
        // On a fresh builder, addAll leaves the proto lists equal to the bean lists, in the same
        // order.
        it.addAllAdditionalCallIds(mAdditionalCallIds)
        it.addAllFailedCallIds(mFailedCallIds)
        it.conferenceCallId = mConferenceCallId
        it.mergedCallId = mMergedCallId
    }.build()
}

fun WarmTransferStartResponse.toStartWarmTransferResponseProto():PhoneProtos.CmmPbxStartWarmTransferResponseProto {
    return PhoneProtos.CmmPbxStartWarmTransferResponseProto.newBuilder().also {
        it.baseResponse = mBaseBean.toDirectCallResponseBaseProto()
        it.transferTarget = mTransferTarget
        it.transferCallId = mTransferCallId
    }.build()
}



fun createBlindTransferResponse(
    traceId: String?,
    transferTarget: String?,
    result: Boolean,
    errorMsg: String,
    action: Int
): CmmPbxBlindTransferResponseProtoBean {
    // Always stamps command 16 into the base, so every blind-transfer response carries the same
    // cmd whatever the outcome.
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
    // Example: result true gives result 0 and false gives -1; cmd, errorMsg, traceId and action
    // pass through unchanged.
    return PbxDirectCallResponse(
        cmd = cmd,
        result = if (result) 0 else -1,
        errorMsg = errorMsg,
        traceId = traceId,
        action = action
    )
}

/**
 * Safe-calls through the event, its participant and that participant's sipEntity. Any null link
 * yields "" for strings and 0 for ptype, so a null event still gives a bean with all-empty fields.
 */
fun PhoneProtos.ConferenceParticipantEventProto?.fromConferenceParticipantEvent():CmmPbxParticipantThirdPartyProtoBean {
    return CmmPbxParticipantThirdPartyProtoBean(
        this?.participant?.sipEntity?.name ?: "",
        this?.participant?.sipEntity?.number ?: "",
        this?.participant?.ptype ?: 0,
        this?.participant?.memberId ?: "",
        this?.participant?.flags ?: ""
    )
}

/**
 * Same defaults as fromConferenceParticipantEvent, one level shallower because the receiver is the
 * participant itself.
 */
fun PhoneProtos.ConferenceParticipantProto?.fromConferenceParticipant():CmmPbxParticipantThirdPartyProtoBean {
    return CmmPbxParticipantThirdPartyProtoBean(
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
    // Command is fixed at 20; both call-id lists are handed to the bean as given.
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
    // Command is fixed at 13, with the transfer target and call id passed through.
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
