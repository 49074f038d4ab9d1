/*
 * Carries a start-conference result: a base response plus added, failed, conference and merged
 * call ids.
 */
package us.zoom.proguard

data class CmmPbxStartConferenceResponseProtoBean(
    val mBaseBean: PbxDirectCallResponse = PbxDirectCallResponse(),
    val mAdditionalCallIds: ArrayList<String>,
    val mFailedCallIds: ArrayList<String>,
    val mConferenceCallId : String,
    val mMergedCallId : String,
)
