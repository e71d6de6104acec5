package views

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

/** Shows the view when visible is true, otherwise hides it as hide() does. */
fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}

/**
 * The same visibility changes, called with the view as the argument.
 */
object ViewVisibilityUtils {

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun showView(view: View) = view.show()

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun hideView(view: View) = view.hide()

    @JvmStatic
    fun gone(view: View) = view.gone()
}
