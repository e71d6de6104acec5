/*
 * Builds the "about" screen from two steps: createBinding inflates the layout, looks up each
 * required child by id and wraps them in a SettingsBinding, throwing if any of them is absent.
 * onInitView then casts that binding back to SettingsBinding. It applies the immersive layout to
 * the top bar and sets the title. It also attaches a click handler to the arrow image and to each
 * of the three rows, and fills the third row with a fixed version text.
 */
package com.teltavik.book.setting.about

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.layout.SettingsBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.OnClickAction
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.base.dialog.ActionClickListener
import com.teltavik.book.base.ui.CommonRow
import com.teltavik.book.base.ui.CommonTopBar
import com.teltavik.book.strings.R
import androidx.viewbinding.ViewBindings
import listeners.PrivacyClickListener
import listeners.TermsClickListener
import androidx.viewbinding.ViewBinding

/**
 * Registers the screen with ARouter under "/setting/about", so it is opened by that path rather
 * than by class.
 */
@Route(path = "/setting/about", name = "关于我们")
class AboutActivity : BaseActivity<ViewBinding>() {

    @JvmField
    var pendingFlag = NO_RESULT

    companion object {
        /**
         * The value pendingFlag holds until something assigns it.
         */
        const val NO_RESULT = 0
    }

    override fun onInitView() {
        setStatusBarDarkFont(true)
        // Works only because createBinding returns a SettingsBinding; any other binding type would
        // throw ClassCastException here.
        val binding = binding as SettingsBinding
        val topBar = binding.topBar
        setImmerseLayout(topBar)

        binding.topBar.setTitle(getString(R.string.about_app))

        // Each click builds a fresh OnClickAction with argument 4 and invokes it with the clicked
        // view, so no instance is kept between clicks.
        binding.arrowImage.setOnClickListener { OnClickAction(4)(it) }
        binding.firstRow.setOnClickListener(PrivacyClickListener())
        binding.secondRow.setOnClickListener(TermsClickListener())
        // The version shown is this literal, not read from the installed package, so it changes
        // only when the string here is edited.
        binding.thirdRow.binding.tvContent.text = "v1.2.2.11131531"
        // The listener gets this activity and the argument 2; the row handles its own click
        // entirely through it.
        binding.thirdRow.setOnClickListener(ActionClickListener(this, 2))

    }

    /**
     * Inflates without a parent and with attachToRoot false, so this method only builds the view
     * tree and its binding; nothing is attached to the window here.
     */
    override fun createBinding(): ViewBinding {
        val inflater = layoutInflater
        val view = inflater.inflate(com.teltavik.book.setting.R.layout.activity_about, null, false)
        // Reassigned before each null check, so the exception message names the resource of the
        // view whose lookup just failed.
        var id: Int
        val cr_privacy = ViewBindings.findChildViewById<CommonRow>(view, com.teltavik.book.setting.R.id.cr_privacy)
        id = com.teltavik.book.setting.R.id.cr_privacy
        if (cr_privacy == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val cr_terms_of_service = ViewBindings.findChildViewById<CommonRow>(view, com.teltavik.book.setting.R.id.cr_terms_of_service)
        id = com.teltavik.book.setting.R.id.cr_terms_of_service
        if (cr_terms_of_service == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val cr_version = ViewBindings.findChildViewById<CommonRow>(view, com.teltavik.book.setting.R.id.cr_version)
        id = com.teltavik.book.setting.R.id.cr_version
        if (cr_version == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val iv_icon = ViewBindings.findChildViewById<AppCompatImageView>(view, com.teltavik.book.setting.R.id.iv_icon)
        id = com.teltavik.book.setting.R.id.iv_icon
        if (iv_icon == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val line: View? = ViewBindings.findChildViewById(view, com.teltavik.book.setting.R.id.line)
        id = com.teltavik.book.setting.R.id.line
        if (line == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val ll_list = ViewBindings.findChildViewById<LinearLayout>(view, com.teltavik.book.setting.R.id.ll_list)
        id = com.teltavik.book.setting.R.id.ll_list
        if (ll_list == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val top_bar = ViewBindings.findChildViewById<CommonTopBar>(view, com.teltavik.book.setting.R.id.top_bar)
        id = com.teltavik.book.setting.R.id.top_bar
        if (top_bar == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return SettingsBinding(
            view as ConstraintLayout,
            cr_privacy, cr_terms_of_service, cr_version, iv_icon, line, top_bar
        )
    }
}
