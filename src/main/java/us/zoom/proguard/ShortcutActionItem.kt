/*
 * A ShortcutAction with action code 1. Its action type is kept in a private mutable copy that
 * setActionType replaces.
 */
package us.zoom.proguard

class ShortcutActionItem(
    actionType: String,
    shortcutParam: ShortcutParamBO
) : ShortcutAction(actionType, shortcutParam) {
    private var actionType: String = actionType

    override fun getActionCode(): Int = 1

    override fun setActionType(value: String) {
        actionType = value
    }

    override fun getActionType(): String = actionType
}
