/*
 * Pairs a caller-given action type with button parameters under the fixed action code 2.
 */
package us.zoom.proguard

class ActionButtonItem(
    private val actionType: String,
    val buttonParam: ButtonParamBO,
) : ActionTypeSource {
    override fun getActionCode(): Int = 2

    override fun getActionType(): String = actionType
}
