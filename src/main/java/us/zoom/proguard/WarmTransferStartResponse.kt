/*
 * Carries the base PBX call response, which defaults to a fresh one, together with the nullable
 * target and call id of a warm transfer start.
 */
package us.zoom.proguard

/**
 * Response of a start warm transfer request.
 */
data class WarmTransferStartResponse(
    val mBaseBean: PbxDirectCallResponse = PbxDirectCallResponse(),
    val mTransferTarget: String?,
    val mTransferCallId: String?
) {
    override fun toString(): String =
        "CmmPbxStartWarmTransferResponseProtoBean(mBaseBean=$mBaseBean, mTransferTarget=$mTransferTarget, mTransferCallId=$mTransferCallId)"
}
