/*
 * Wraps a replaceable action type string and a fixed parameter object, and reports action code 0.
 */
package us.zoom.proguard

open class ShortcutAction(
    private var actionType: String,
    val shortcutParam: ShortcutParamBO
) : ActionTypeSource {

    override fun getActionCode(): Int = 0

    override fun getActionType(): String = actionType

    open fun setActionType(value: String) {
        actionType = value
    }
}
