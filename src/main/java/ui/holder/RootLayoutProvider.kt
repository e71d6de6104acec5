/*
 * Declares a single method that exposes an implementer's root ConstraintLayout.
 */
package ui.holder

import androidx.constraintlayout.widget.ConstraintLayout

interface RootLayoutProvider {
    fun getRoot2(): ConstraintLayout
}
