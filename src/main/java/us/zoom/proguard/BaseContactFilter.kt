package us.zoom.proguard

import us.zoom.core.helper.ZMLog

/**
 * Contact filter rule that answers with its optType when the contact passes, or 0 when rejected.
 */
abstract class BaseContactFilter : ItemIdResolver {

    abstract val optType: Int

    override fun resolve(param: OpsCheckRulesParam): Int {
        // A rule asked about another opt type logs and rejects instead of answering for it.
        if (param.optTypeValue != this.optType) {
            ZMLog.e(this.toString(), "optType[" + this.optType + "] is not matched with " + this)
            return 0
        }

        if (param.isChecked) {
            return this.optType
        }

        val buddyMetaInfo = param.buddyMetaInfoValue
        // Passes when file transfer is not disabled, the contact is not a Zoom Room, and it is either
        // not external or the user is logged out. Missing meta info passes both contact checks.
        if (!ZoomMessengerProvider.isFileTransferDisabled2() &&
            (buddyMetaInfo == null || !buddyMetaInfo.isZoomRoomContact()) &&
            (IMUtils.isLoggedOut() || buddyMetaInfo == null || !buddyMetaInfo.isExternalUser())
        ) {
            return this.optType
        }

        return 0
    }
}
