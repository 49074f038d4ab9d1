/*
 * Holds a direct-call response: command, result code, nullable error message and trace id, and an
 * action that defaults to 1.
 */
package us.zoom.proguard

data class PbxDirectCallResponse(
    val cmd: Int = 0,
    val result: Int = 0,
    val errorMsg: String? = "",
    val traceId: String? = "",
    val action: Int = 1,
) {
    override fun toString(): String {
        return "CmmPbxDirectCallResponseBaseProtoBean(mCmd=$cmd, mResult=$result, mErrorMsg=$errorMsg, " +
            "mTraceId=$traceId, mAction=$action)"
    }
}
