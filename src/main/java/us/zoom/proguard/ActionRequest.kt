/*
 * Wraps an action type string and an AddonParam, and always reports action code 3.
 */
package us.zoom.proguard

class ActionRequest(
    private val actionType: String,
    val param: AddonParam
) : ActionTypeSource {
    override fun getActionCode(): Int = 3

    override fun getActionType(): String = actionType
}
