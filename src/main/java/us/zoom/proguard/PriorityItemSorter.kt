/*
 * Resolves an item id by returning the parameter's optTypeValue unchanged.
 */
package us.zoom.proguard

class PriorityItemSorter : ItemIdResolver {
    override fun resolve(param: OpsCheckRulesParam): Int {
        return param.optTypeValue
    }
}
