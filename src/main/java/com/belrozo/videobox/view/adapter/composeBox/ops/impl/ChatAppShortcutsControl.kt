/*
 * Resolves option types of 65536 and above. The type is passed through only when the repository
 * reports shortcuts enabled, and replies also need compose shortcuts enabled. Every other case
 * yields 0.
 */
package com.belrozo.videobox.view.adapter.composeBox.ops.impl

import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ComposeShortcutsRepository
import us.zoom.proguard.CustomizeComposeShortcutsFactory
import us.zoom.proguard.ItemIdResolver
import us.zoom.proguard.OpsCheckRulesParam

class ChatAppShortcutsControl : ItemIdResolver {

    private val mService: ComposeShortcutsRepository by lazy {
        CustomizeComposeShortcutsFactory.createRepository()
    }

    override fun resolve(param: OpsCheckRulesParam): Int {

        // Types below 65536, such as 8 or 256, are logged and rejected with 0.
        if (param.optTypeValue < 65536) {
            ZMLog.e(
                toString(),
                "optType[${param.optTypeValue}] is not matched with ${this}"
            )
            return 0
        }

        if (mService.isShortcutsEnabled()) {
            // For example, in a reply with shortcuts enabled but compose shortcuts disabled, type
            // 65536 resolves to 0.
            if (param.isReplyValue) {
                return if (mService.isComposeShortcutsEnabled()) {
                    param.optTypeValue
                } else {
                    0
                }
            }
            return param.optTypeValue
        }

        return 0
    }
}
