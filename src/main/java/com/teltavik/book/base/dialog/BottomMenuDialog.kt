/*
 * Shows a bottom sheet with one tappable row per menu label and reports the index of the tapped
 * row. The companion builds the label list, stores it in the arguments as DialogMenus and sets the
 * click listener on the new dialog before showing it. onBindView then reads the labels back and
 * adds a MenuView for each label to the container.
 */
package com.teltavik.book.base.dialog

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import yh.ViewBindingUtils as ViewBindingUtil
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.AppContext.getString
import com.evdetro.framework.core.utils.AppContext.topActivity
import com.evdetro.framework.core.utils.setThrottleClickListener
import databinding.BottomMenuDialogBinding

class BottomMenuDialog : BaseBottomDialog(R.layout.dialog_read_menu) {

    companion object BottomMenuDialogHelper {
        fun showMenu(
            activity: FragmentActivity?, clickListener: (Int) -> Unit, isOwnerStory: Boolean
        ) {
            // Story owners get four rows, so indices 0 to 3 are download, comment, share and
            // report; other users get only the first three.
            if (isOwnerStory) {
                showMenuList(
                    activity, listOf(
                        getString(com.teltavik.book.strings.R.string.common_download),
                        getString(com.teltavik.book.strings.R.string.common_comment),
                        getString(com.teltavik.book.strings.R.string.common_share),
                        getString(com.teltavik.book.strings.R.string.setting_report),
                    ), clickListener
                )
            } else {
                showMenuList(
                    activity,
                    listOf(
                        getString(com.teltavik.book.strings.R.string.common_download),
                        getString(com.teltavik.book.strings.R.string.common_comment),
                        getString(com.teltavik.book.strings.R.string.common_share),
                    ),
                    clickListener
                )
            }
        }

        fun showMenuList(
            activity: FragmentActivity?, menus: List<String>, clickListener: (Int) -> Unit
        ) {
            (activity ?: topActivity() as FragmentActivity).run {
                BottomMenuDialog().apply {
                    // Labels go in the arguments so they are restored with the fragment, which the
                    // listener field is not.
                    arguments = bundleOf("extra_menu" to DialogMenus(menus))
                    menuClickListener = clickListener
                }.showIn(
                    supportFragmentManager
                )
            }
        }
    }

    /**
     * After recreation this is null, and a tap only closes the menu.
     */
    @JvmField var menuClickListener: ((Int) -> Unit)? = null

    override val canceledOnTouchOutside: Boolean = true

    override val cancelable: Boolean = true

    private val binding: BottomMenuDialogBinding
        get() = ViewBindingUtil.viewBinding(BottomMenuDialogBinding::bind, this)

    override fun onBindView(view: View) {
        super.onBindView(view)

        val dialogMenus = arguments?.run {
            // From API 33 the typed getParcelable is used. Older versions read an untyped
            // Parcelable and drop it if it is not a DialogMenus.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("extra_menu", DialogMenus::class.java)
            } else {
                getParcelable<Parcelable>("extra_menu") as? DialogMenus
            }
        }

        // Missing arguments or labels leave this list empty, and then no rows are added.
        val menuList = mutableListOf<String>().apply {
            dialogMenus?.menus?.forEach {
                add(it)
            }
        }
        val size = menuList.size
        for (index in 0 until size) {
            val menuView = MenuView(requireContext())
            menuView.apply {
                binding.let { binding ->
                    binding.menuTv.setThrottleClickListener {
                        // The row index is captured in each iteration, so tapping the second row
                        // builds a DialogCallback with index 1 and invokes it with the tapped
                        // view.
                        DialogCallback(this@BottomMenuDialog, index)(it)
                    }
                    binding.menuTv.text = menuList[index]

                    // Each new row is appended to the container, so the rows keep the order of the
                    // label list.
                    val bi = this@BottomMenuDialog.binding
                    bi.container.addView(this)
                }
            }
        }
    }

}
