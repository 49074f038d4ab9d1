/*
 * Pairs a base direct-call response with the blind transfer target, which may be null.
 */
package us.zoom.proguard

data class CmmPbxBlindTransferResponseProtoBean(
    val mBaseBean: PbxDirectCallResponse = PbxDirectCallResponse(),
    val mTransferTarget: String?
)
