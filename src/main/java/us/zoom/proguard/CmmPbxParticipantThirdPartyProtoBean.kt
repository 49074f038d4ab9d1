/*
 * Immutable value holder whose fields all default to empty strings or zero.
 */
package us.zoom.proguard

data class CmmPbxParticipantThirdPartyProtoBean(
    val mName : String = "",
    val mNumber : String = "",
    val mType : Int = 0,
    val mMemberId : String = "",
    val mFlags: String = ""
)
