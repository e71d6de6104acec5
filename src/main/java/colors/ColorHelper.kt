/*
 * Colour helper that replaces only a colour's alpha channel through ColorUtils.
 */
package colors

import androidx.core.graphics.ColorUtils

object ColorHelper {
    /** [color] with its alpha set to [alpha] (0..255). */
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
