/*
 * Turns join-request callbacks from the deep-link manager into four shared flows of
 * GroupCallBackInfo: added, updated, removed, and the one returned by getGroupEventFlow. init
 * installs the notify handler and registers a listener, and release unregisters it. Direct
 * notifications arrive already built and are routed by action code. Updates arrive as loose fields
 * and are assembled into GroupCallBackInfo first. Each emit runs in its own coroutine on the main
 * dispatcher.
 */
package com.belrozo.videobox.deeplink

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI
import com.belrozo.videobox.ptapp.IMProtos.BuddyUserInfo
import com.belrozo.videobox.ptapp.IMProtos.GroupCallBackInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import us.zoom.proguard.GroupCallBackFlows
import us.zoom.proguard.ZoomMessengerProvider

class DeepLinkRequestJoiningRepositoryImpl : GroupCallBackFlows {
    /**
     * Set by init and cleared by release; release removes only the listener stored here.
     */
    private var listener: DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener? = null

    /**
     * Each flow has no replay and no buffer, so values emitted while nobody collects are dropped,
     * and late collectors see only later events.
     */
    private val requestAddedFlow = MutableSharedFlow<GroupCallBackInfo>()
    override fun getGroupAddFlow(): SharedFlow<GroupCallBackInfo> = requestAddedFlow

    private val requestUpdatedFlow = MutableSharedFlow<GroupCallBackInfo>()
    override fun getGroupUpdateFlow(): SharedFlow<GroupCallBackInfo> = requestUpdatedFlow

    private val requestRemovedFlow = MutableSharedFlow<GroupCallBackInfo>()
    override fun getGroupRemoveFlow(): SharedFlow<GroupCallBackInfo> = requestRemovedFlow

    private val requestExpiredFlow = MutableSharedFlow<GroupCallBackInfo>()
    override fun getGroupEventFlow(): SharedFlow<GroupCallBackInfo> = requestExpiredFlow

    // Request time of each joining request by message ID, reused when the request is updated
    private val msgTimeMap = ConcurrentHashMap<String, Long>()

    /**
     * SupervisorJob keeps one failed emit coroutine from cancelling the others. release does not
     * cancel this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Order matters: the notify handler is set first, then the listener is built, and it is only
     * registered at the end.
     */
    override fun init() {
        ZoomMessengerProvider.getZoomMessenger2()?.deepLinkManager?.setNotifyRequestHandler()
        listener = object : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener {
            override fun Update_JoinRequest(
                requestID: String?,
                groupID: String?,
                msgID: String?,
                tm: Long,
                cancelReqTime: Long,
                isDirectReq: Boolean,
                directViaApply: Boolean,
                action: Int,
                actionOwnerJID: String?,
                actionOwnerDisplayName: String?,
                result: Int
            ) {
                // The update is dropped silently if any of these four is null; requestID is never
                // checked or used.
                if (groupID == null) return
                if (msgID == null) return
                if (actionOwnerJID == null) return
                if (actionOwnerDisplayName == null) return
                // A message recorded by Notify_JoinRequest keeps its first time. For example, "m1"
                // added with tm 1000 and then updated with tm 2000 is still emitted with tm 1000.
                // Unknown messages use the incoming tm.
                val t = msgTimeMap[msgID] ?: tm
                val info = GroupCallBackInfo.newBuilder()
                    .setGroupID(groupID)
                    .setMsgID(msgID)
                    .setActionOwner(
                        BuddyUserInfo.newBuilder()
                            .setJid(actionOwnerJID)
                            .setDisplayName(actionOwnerDisplayName)
                            .build()
                    )
                    .setTm(t)
                    .setTmServerside(cancelReqTime)
                    .setPrevMsgtime(0L)
                    .build()
                // Only actions 16 and 17 are emitted; any other action builds info and discards
                // it.
                when (action) {
                    16 -> {
                        scope.launch {
                            requestUpdatedFlow.emit(info)
                        }
                    }
                    17 -> {
                        scope.launch {
                            requestRemovedFlow.emit(info)
                        }
                    }
                }
            }

            override fun Notify_JoinRequest(
                info: GroupCallBackInfo?,
                action: Int
            ) {
                if (info == null) return
                when(action) {
                    15 -> {
                        // Only action 15 records a time, and it overwrites any earlier time for
                        // the same message ID.
                        msgTimeMap[info.msgID] = info.tm
                        scope.launch {
                            requestAddedFlow.emit(info)
                        }
                    }
                    16 -> {
                        scope.launch {
                            requestUpdatedFlow.emit(info)
                        }
                    }
                    17 -> {
                        scope.launch {
                            requestRemovedFlow.emit(info)
                        }
                    }
                    // Action 18 goes to requestExpiredFlow, which callers read through
                    // getGroupEventFlow.
                    18 -> {
                        scope.launch {
                            requestExpiredFlow.emit(info)
                        }
                    }
                }
            }

        }
        DeepLinkV2ManagerUI.getInstance().addListener(listener)
    }

    override fun release() {
        listener?.let { DeepLinkV2ManagerUI.getInstance().removeListener(it) }
        // Clearing the reference lets a later init register a fresh listener.
        listener = null
    }
}
