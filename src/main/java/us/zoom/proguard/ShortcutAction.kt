package us.zoom.proguard

open class ShortcutAction(
    override var actionType: String,
    val shortcutParam: ShortcutParamBO
) : ActionTypeSource {

    /**
     * Every ShortcutAction reports action code 0 whatever its actionType. Subclasses may override
     * this.
     */
    override val actionCode: Int
        get() = 0
}
