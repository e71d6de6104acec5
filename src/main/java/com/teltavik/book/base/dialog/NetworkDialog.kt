/*
 * Shows a small bottom notice about the network that does not dim the screen. Tapping the notice
 * opens the Wi-Fi settings panel, and tapping its text retries loading in listFragment. The notice
 * closes itself after ten seconds.
 */
package com.teltavik.book.base.dialog

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.teltavik.book.base.R
import com.teltavik.book.story.list.BookHomeListFragment
import com.evdetro.framework.core.utils.DisplayUtils
import databinding.TextItemBinding
import yh.ViewBindingUtils

class NetworkDialog : BaseBottomDialog(R.layout.fragment_network_dialog) {

    override val canceledOnTouchOutside: Boolean = true
    override fun getDimAmount(): Float {
        return 0.0F
    }

    override val dialogTag: String = "BottomNetworkDialog"

    var listFragment: BookHomeListFragment? = null

    private val binding: TextItemBinding
        get() = ViewBindingUtils.viewBinding(NetworkDialogBinding, this)

    override fun onBindView(view: View) {
        super.onBindView(view)

        // A retry closes the notice first, then asks listFragment, if one is set, to load again.
        binding.text.setOnClickListener {
            dismissDialog()
            listFragment?.loadData()
        }
        binding.root.postDelayed({
            dismissDialog()
        }, 10000)

        binding.root.setOnClickListener {
            startActivity(Intent(Settings.Panel.ACTION_WIFI))
        }
    }

    override fun onStart() {
        super.onStart()
        // The window height is fixed at 60 dp, converted to pixels for the current display.
        applyWindowHeight(DisplayUtils.dpToPx(60F))
    }
}
