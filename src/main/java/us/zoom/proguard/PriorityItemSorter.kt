package us.zoom.proguard

class PriorityItemSorter : ItemIdResolver {
    /**
     * Returns the parameter's optTypeValue unchanged as the resolved id.
     */
    override fun resolve(param: ShortcutMessageParams): Int {
        return param.optTypeValue
    }
}
