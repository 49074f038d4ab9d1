package us.zoom.proguard

class ActionButtonItem(
    override var actionType: String,
    val buttonParam: ButtonParamBO,
) : ActionTypeSource {
    /**
     * Fixed code 2 for this ActionTypeSource, whatever actionType holds.
     */
    override val actionCode: Int
        get() = 2
}
