package us.zoom.proguard

import us.zoom.core.helper.ZMLog

/**
 * Contact filter rule that answers with its optType when the contact passes, or 0 when rejected.
 */
abstract class BaseContactFilter : OpsCheckRule {

    abstract val optType: Int

    override fun check(param: OpsCheckRulesParams): Int {
        // A rule asked about another opt type logs and rejects instead of answering for it.
        if (param.optType != this.optType) {
            ZMLog.e(this.toString(), "optType[" + this.optType + "] is not matched with " + this)
            return 0
        }

        if (param.isChecked) {
            return this.optType
        }

        val buddyMetaInfo = param.buddyMetaInfo
        // Passes when ops is not restricted, the contact is not a Zoom Room, and it is either not
        // external or external contacts are allowed. Missing meta info passes both contact checks.
        if (!ZoomMessengerProvider.isOpsRestricted() &&
            (buddyMetaInfo == null || !buddyMetaInfo.isZoomRoomContact()) &&
            (IMUtils.isExternalContactAllowed() || buddyMetaInfo == null || !buddyMetaInfo.isExternalUser())
        ) {
            return this.optType
        }

        return 0
    }
}
