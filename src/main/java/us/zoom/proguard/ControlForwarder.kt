package us.zoom.proguard

/**
 * Forwards [ItemIdResolver] calls to the wrapped control.
 */
internal class ControlForwarder(
    private val control: ItemIdResolver
) : ItemIdResolver {

    /**
     * Returns whatever the wrapped control returns, unchanged.
     */
    override fun resolve(param: OpsCheckRulesParam): Int = control.resolve(param)
}
