/*
 * Dialog for switching the stored backend environment between dev, test and prod. On binding it
 * marks the current choice and gives each item a throttled click handler. A choice goes through
 * selectEnv, which saves, refreshes the marks, notifies onEnvChanged and closes. onStart sizes and
 * places the window.
 */
package com.teltavik.book.setting.dev

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import yh.ViewBindingUtils
import com.teltavik.book.base.ENVState
import com.teltavik.book.base.dialog.BaseDialog
import com.teltavik.book.base.share.book.FragmentCallback as UpdateAvatarEffect
import com.teltavik.book.base.share.book.BookActionCallback
import com.teltavik.book.base.share.book.BookEventCallback
import com.teltavik.book.login.fragment.LoginFragmentAction
import com.teltavik.book.setting.R
import com.teltavik.book.setting.databinding.DialogEnvChooseBinding
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ViewUtils
import app.prefs.UserProfileProvider

class EnvChooseDialog : BaseDialog(R.layout.dialog_env_choose) {

    override val dialogTag: String = TAG

    /**
     * Invoked with no arguments, and only when the stored environment actually changes.
     */
    var onEnvChanged: LoginFragmentAction? = null

    override fun shouldCancelOnTouchOutside(): Boolean = true

    override fun shouldCancelOnBack(): Boolean = true

    override fun onBindView(rootView: View) {
        super.onBindView(rootView)
        this.refreshSelection()
        ViewUtils.setThrottleClickListener(binding.devEnv, UpdateAvatarEffect(this, 4))
        ViewUtils.setThrottleClickListener(binding.prodEnv, BookActionCallback(this, 3))
        ViewUtils.setThrottleClickListener(binding.testEnv, BookEventCallback(this, 1))
    }

    /**
     * Each read goes through ViewBindingUtils with the generated bind function and this dialog.
     */
    val binding: DialogEnvChooseBinding
        get() = ViewBindingUtils.viewBinding(DialogEnvChooseBinding::bind, this) as DialogEnvChooseBinding

    /** Switches to [env], as the env buttons' handlers call it: [selectEnv]. */
    fun setEnv(env: String) = selectEnv(env)

    fun selectEnv(env: String) {
        // Picking the environment that is already stored just closes the dialog, without saving or
        // calling onEnvChanged.
        if (UserProfileProvider().currentEnv == env) {
            dismissDialog()
            return
        }
        // Example: with prod stored and ENVState.Test.state passed in, the test value is saved,
        // the test item is marked, the callback fires and the dialog closes.
        UserProfileProvider().currentEnv = env
        refreshSelection()
        onEnvChanged?.invoke()
        dismissDialog()
    }

    fun refreshSelection() {
        val currentEnv = UserProfileProvider().currentEnv
        // Any value other than the dev or test state, including null, marks prod, in line with the
        // activity's prod fallback.
        if (currentEnv == ENVState.Dev.state) {
            binding.devEnv.setSelect(true)
            binding.prodEnv.setSelect(false)
            binding.testEnv.setSelect(false)
        } else if (currentEnv == ENVState.Test.state) {
            binding.devEnv.setSelect(false)
            binding.prodEnv.setSelect(false)
            binding.testEnv.setSelect(true)
        } else {
            binding.devEnv.setSelect(false)
            binding.prodEnv.setSelect(true)
            binding.testEnv.setSelect(false)
        }

    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // Width is 80% of the screen, so 1080 px gives 864 px; height follows the content.
        window.setLayout((DisplayUtils.getScreenWidth(requireContext()) * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        val attributes = window.attributes
        // attributes.y gets -60dp in pixels, an offset from the centred position.
        attributes.y = DisplayUtils.dpToPxWithContext(AppContext.getAppContext(), -60f)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    companion object {
        private const val TAG = "EnvChooseDialog"
    }
}
