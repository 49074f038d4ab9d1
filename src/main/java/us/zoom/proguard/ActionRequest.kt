package us.zoom.proguard

/**
 * Its action code is fixed at 3, whatever actionType holds.
 */
class ActionRequest(
    override var actionType: String,
    val param: AddonParam
) : ActionTypeSource {
    override val actionCode: Int
        get() = 3
}
