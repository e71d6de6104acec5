/*
 * Holds a single process-wide mutable map from string keys to color ints.
 */
package app.home.like

object ThemeColors {

    @JvmField
    val colorMap: HashMap<String, Int> = HashMap(10)
}
