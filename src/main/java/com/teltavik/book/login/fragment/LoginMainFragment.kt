/*
 * Shows the login screen. It styles the Google and Facebook buttons with generated drawables and
 * sends their clicks to the shared LoginViewModel as LoginAction values. It also sets an immersive
 * top bar with dark status-bar text and builds the agreement line with clickable spans over the
 * privacy-policy and service-terms phrases. All of this runs in initView, which casts the binding
 * to FragmentMainLoginBinding.
 */
package com.teltavik.book.login.fragment

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.airbnb.mvrx.existingViewModel
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.drawabletollbox.DrawableBuilder
import com.teltavik.book.login.LoginAction
import com.teltavik.book.login.LoginViewModel
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.SpanUtils
import com.evdetro.framework.core.utils.ViewUtils

import databinding.FragmentMainLoginBinding

class LoginMainFragment : BaseFragment<ViewBinding>() {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding = FragmentMainLoginBinding.inflate(inflater, parent, false)

    /**
     * Mavericks' existingViewModel returns the LoginViewModel scoped to the host activity, which
     * must already exist, so this fragment shares that state rather than owning it.
     */
    val viewModel: LoginViewModel by existingViewModel()

    /**
     * The cast holds only because inflateBinding returns a FragmentMainLoginBinding, so a change
     * of layout class must be made in both places.
     */
    override fun initView() = with(binding as FragmentMainLoginBinding) {
        // 带描边的登录按钮背景
        googleLoginBtn.background = DrawableBuilder().apply {
            properties.shape = 0
            properties.solidColor =
                ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.color_F5F5F5)
            secondaryColor = ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.white)
            properties.setCornerRadius(DisplayUtils.dpToPx(AppContext.getContext(), 111f).toFloat())
            properties.strokeWidth = DisplayUtils.dpToPx(AppContext.getContext(), 1f)
            properties.strokeColor =
                ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.color_FF7B5E)
        }.build()

        // 实心登录按钮背景
        facebookLoginBtn.background = DrawableBuilder().apply {
            properties.shape = 0
            properties.solidColor =
                ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.color_FF7B5E)
            secondaryColor =
                ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.color_CCFF7B5E)
            tertiaryColor =
                ContextCompat.getColor(requireContext(), com.teltavik.book.base.R.color.color_80FF7B5E)
            properties.setCornerRadius(DisplayUtils.dpToPx(AppContext.getContext(), 111f).toFloat())
        }.build()

        // Each click wraps the current activity in the action for the view model; requireActivity
        // throws if the fragment is detached when the click runs.
        ViewUtils.setThrottleClick(facebookLoginBtn, this@LoginMainFragment) {
            viewModel.handleAction(LoginAction.OnFaceBookLogin(requireActivity()))
        }

        ViewUtils.setThrottleClick(googleLoginBtn, this@LoginMainFragment) {
            viewModel.handleAction(LoginAction.OnGoogleLogin(requireActivity()))
        }

        // The window and topBar go to setImmersiveLayout, then ImmersionBar is configured; its
        // dark status-bar font applies only when init() is called.
        this@LoginMainFragment.setImmersiveLayout(requireActivity().window, topBar, true)

        val immersionBar = ImmersionBar.with(this@LoginMainFragment)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        // Without a movement method the text view does not pass taps on to the spans set below.
        userAgreementTv.movementMethod = LinkMovementMethod.getInstance()

        val privacyPolicy =
            getString(com.teltavik.book.strings.R.string.account_privacy_policy)
        val userAgreement =
            getString(com.teltavik.book.strings.R.string.account_service_terms)
        // Both phrases are inserted into the tips string as format arguments, so their offsets are
        // found afterwards by searching the result.
        val desc = getString(
            com.teltavik.book.strings.R.string.account_user_agreement_tips,
            privacyPolicy,
            userAgreement
        )

        val spannable = SpannableStringBuilder(desc)
        // indexOf returns the first match; if the phrase is absent it returns -1, so the range
        // becomes -1 to length minus one.
        val start = desc.indexOf(privacyPolicy)
        SpanUtils.setSpanSafely(
            spannable,
            LegalLinkSpan(
                requireContext(),
                com.teltavik.book.base.R.color.color_B51417,
                false,
                0
            ),
            start,
            start + privacyPolicy.length
        )

        val endStart = desc.indexOf(userAgreement)
        SpanUtils.setSpanSafely(
            spannable,
            EulaLinkSpan(
                requireContext(),
                com.teltavik.book.base.R.color.color_B51417,
                false
            ),
            endStart,
            endStart + userAgreement.length
        )

        // A transparent highlight stops Android from drawing a colored block over a link while it
        // is pressed.
        val transparent = ContextCompat.getColor(requireActivity(), android.R.color.transparent)
        userAgreementTv.highlightColor = transparent
        userAgreementTv.text = spannable
    }
}
