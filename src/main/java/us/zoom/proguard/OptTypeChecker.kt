/*
 * Resolves option type 10 to item id 10 unless the chat is end-to-end encrypted or Giphy is off.
 * Any other type is logged and yields 0.
 */
package us.zoom.proguard

import us.zoom.core.helper.ZMLog

class OptTypeChecker : ItemIdResolver {

    override fun resolve(params: OpsCheckRulesParam): Int {
        if (params.optTypeValue != 10) {
            ZMLog.e(this.toString(), "optType[${params.optTypeValue}] is not matched with $this")
            return 0
        }
        return if (params.isE2EChatValue || !IMUtils.isGiphyEnabled()) 0 else 10
    }
}
