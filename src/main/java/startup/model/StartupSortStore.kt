/*
 * Groups a sorted result list with two maps, all with unchecked element types.
 */
package startup.model

data class StartupSortStore(
    val result: ArrayList<*>,
    val startupMap: HashMap<*, *>,
    val startupChildrenMap: HashMap<*, *>
)
