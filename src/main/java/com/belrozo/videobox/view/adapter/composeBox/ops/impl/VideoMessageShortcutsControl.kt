/*
 * Decides whether option type 8 is offered, returning 8 when allowed and 0 otherwise. A checked
 * item returns 8 at once. An unchecked item must pass a chain of checks in order: video messages
 * not disabled, the contact not a room contact, either logged out or the contact not external,
 * video recording enabled, and a file-operation check for an .mp4 file.
 */
package com.belrozo.videobox.view.adapter.composeBox.ops.impl

import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ChatFileUiHelper
import us.zoom.proguard.ComposeShortcutsRepository
import us.zoom.proguard.CustomizeComposeShortcutsFactory
import us.zoom.proguard.IMUtils
import us.zoom.proguard.ItemIdResolver
import us.zoom.proguard.OpsCheckRulesParam
import us.zoom.proguard.ZoomMessengerProvider

class VideoMessageShortcutsControl : ItemIdResolver {

    private val mService: ComposeShortcutsRepository by lazy {
        CustomizeComposeShortcutsFactory.createRepository()
    }
    override fun resolve(param: OpsCheckRulesParam): Int {

        // Only type 8 is accepted; any other type is logged and gives 0.
        if (param.optTypeValue != 8) {
            ZMLog.e(
                toString(),
                "optType[${param.optTypeValue}] is not matched with ${this}"
            )
            return 0
        }

        if (param.isChecked) {
            return param.optTypeValue
        }

        // A null buddy info passes both the room-contact check and the external-user check.
        val friend = param.buddyMetaInfoValue
        val sessionId = param.sessionIdValue

        // run on this only scopes the block; the return inside the inline lambda exits resolve
        // itself.
        this@VideoMessageShortcutsControl.run {
            if ((!ZoomMessengerProvider.isVideoMessageDisabled()) &&
            (friend == null || !friend.isZoomRoomContact())) {
            if ((IMUtils.isLoggedOut() || (friend == null || !friend.isExternalUser()))) {
                if (IMUtils.isRecordVideoEnabled()) {
                    // The jid is passed only when the session has no customized compose shortcuts
                    // and buddy info is present; otherwise an empty string is passed.
                    if (ChatFileUiHelper.checkFileOperation(
                            null,
                            ".mp4",
                            if (mService.hasCustomizedComposeShortcuts(sessionId) || friend == null) {
                                ""
                            } else {
                                friend.jid
                            }
                        )
                    ) {
                        return param.optTypeValue
                    }
                }
            }
        }
        }

        // Reached when any check fails, including checkFileOperation returning false.
        return 0

    }
}
