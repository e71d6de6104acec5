package ui.tabs

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import n1.a_2

/**
 * Adds nothing over a_2; it only forwards fm and lifecycle.
 */
abstract class BaseTabPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    a_2(fm, lifecycle) {

}
