/*
 * Passes the param to the resolver registered for its opt type value, returning 0 when none is
 * found.
 */
package us.zoom.proguard

object ParamDispatcher {

    @JvmStatic
    fun dispatchParam(param: OpsCheckRulesParam): Int {
        val resolver = ActionRegistry.getResolver(param.optTypeValue)
            ?: return 0
        return resolver.resolve(param)
    }
}
