package ui.tabs

import com.teltavik.book.base.BaseFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adds nothing over FragmentStateAdapter; it only forwards the host fragment.
 */
abstract class BaseFragmentTabAdapter(fragment: BaseFragment<*>) : FragmentStateAdapter(fragment) {

}
