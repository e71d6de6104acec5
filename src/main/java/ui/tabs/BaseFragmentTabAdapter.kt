package ui.tabs

import com.teltavik.book.base.BaseFragment
import n1.a_2

/**
 * Adds nothing over a_2; it only forwards the host fragment.
 */
abstract class BaseFragmentTabAdapter(fragment: BaseFragment) : a_2(fragment) {

}
