/*
 * Holds one revoke's data: session id, guid, svr, threadSvr, a result flag, the session, the
 * message and an event action.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.mm.ZoomChatSession
import com.belrozo.videobox.ptapp.mm.ZoomMessage

import us.zoom.core.event.EventAction

data class RevokeModel(
    val sessionId: String?,
    val guid: String?,
    val svr: Long,
    val threadSvr: Long,
    val result: Boolean,
    val session: ZoomChatSession?,
    val msg: ZoomMessage?,
    val action: EventAction?
) : IRevokeModel
