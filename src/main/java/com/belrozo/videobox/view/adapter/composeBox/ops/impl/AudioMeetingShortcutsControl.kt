/*
 * Resolves option type 6 or 7 for a compose item, choosing by whether the session can make a phone
 * call. The repository is created lazily, the first time a call reaches the phone-call check.
 */
package com.belrozo.videobox.view.adapter.composeBox.ops.impl

import us.zoom.core.helper.ZMLog
import us.zoom.proguard.ComposeShortcutsRepository
import us.zoom.proguard.CustomizeComposeShortcutsFactory
import us.zoom.proguard.ItemIdResolver
import us.zoom.proguard.OpsCheckRulesParam

/**
 * 通过主动/电话会议菜单的呈现， 控制这两个入口的切换
 */
open class AudioMeetingShortcutsControl : ItemIdResolver {

    private val mService: ComposeShortcutsRepository by lazy {
        CustomizeComposeShortcutsFactory.createRepository()
    }

    override fun resolve(param: OpsCheckRulesParam): Int {
        // Any type other than 6 or 7 is logged and resolved to 0.
        if (param.optTypeValue != 7 &&
            param.optTypeValue != 6
        ) {
            ZMLog.e(
                toString(),
                "optType[${param.optTypeValue}] is not matched with ${this}"
            )
            return 0
        }

        // An already checked item keeps its requested type without consulting the repository.
        if (param.isChecked) {
            return param.optTypeValue
        }

        // In a reply, the result is 0 before the repository is ever queried.
        if (param.isReplyValue) {
            return 0
        }

        // For example, an unchecked non-reply item of type 7 resolves to 6 when canMakePhoneCall
        // returns true.
        return if (mService.canMakePhoneCall(param.sessionIdValue)) {
            6
        } else {
            7
        }
    }


}
