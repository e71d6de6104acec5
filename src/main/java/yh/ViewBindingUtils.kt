package yh

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

object ViewBindingUtils {

    /**
     * Binds the fragment's current view with the given bind function; the view must exist.
     */
    @JvmStatic
    fun <T : ViewBinding> viewBinding(bind: (View) -> T, fragment: Fragment): T {
        return bind(fragment.requireView())
    }
}
