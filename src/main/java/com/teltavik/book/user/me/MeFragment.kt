package com.teltavik.book.user.me

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.play.core.review.ReviewManagerFactory
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.pay.PayHelper
import com.teltavik.book.base.share.book.BookEventHandler
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.user.R
import com.teltavik.book.base.R as BaseR
import com.teltavik.book.user.service.UserManager as UserService
import com.evdetro.framework.core.utils.onClick
import app.databinding.ProfileHeaderBinding
import kotlinx.coroutines.launch

class MeFragment : BaseFragment<ProfileHeaderBinding>() {
    @Autowired(name = "/login/service")
    lateinit var loginService: LoginService
    /**
     * Lazy so that requireContext() is only called once the fragment is attached, not at
     * construction.
     */
    private val reviewManagerLazy by lazy { ReviewManagerFactory.create(requireContext()) }
    val viewModel: ProfileViewModel by fragmentViewModel()

    override fun observeViewModel() {
        withState(viewModel) { initPay() }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ) = ProfileHeaderBinding.inflate(layoutInflater, container, false)

    override fun initView() {
        // Review flow is requested up front and launched once Play hands back its review info.
        reviewManagerLazy.requestReviewFlow().addOnSuccessListener {
            activity?.let { host -> reviewManagerLazy.launchReviewFlow(host, it) }
        }
        val window = requireActivity().window
        setImmersiveLayout(
            window,
            binding.statsSection.root,
            false,
        )
        binding.statsSection.iconLeft.onClick { NavigateHelper.navigate(Routes.User.MESSAGE) }
        binding.statsSection.iconRight.onClick { NavigateHelper.navigate(Routes.User.SETTING) }
        binding.profileSection.rowItem4.onClick { NavigateHelper.navigate(Routes.User.FEEDBACK) }
        binding.profileSection.rowItem1.onClick { NavigateHelper.navigate(Routes.User.ABOUT_US) }
        binding.profileSection.rowItem6.onClick { requireActivity().rateApp() }
        binding.profileSection.rowItem7.onClick { requireActivity().shareApp() }
        binding.profileSection.sectionLayout.onClick {
            loginService.startLogin(requireActivity())
        }
        binding.profileSection.detailText.onClick {
            NavigateHelper.navigate(Routes.Pay2.SUBSCRIBE)
        }
        binding.profileSection.bottomLayout.onClick { BookEventHandler(this@MeFragment, 9)(it) }
        binding.profileSection.rowItem2.onClick { NavigateHelper.navigate(Routes.User.USER_COIN) }
        binding.profileSection.rowItem5.onClick { NavigateHelper.navigate(Routes.Main.CHANNEL_HISTORY) }
        binding.profileSection.rowItem3.onClick {
            MeClickHandler(this@MeFragment).invoke(it)
        }
    }

    override fun onResume() {
        // Purchase check is skipped until loaded is true and runs before super.onResume().
        if (loaded) {
            PayHelper.checkUserActivePurchasesList(requireContext())
        }
        super.onResume()
        // User info and unread count are refreshed on every resume, not just the first.
        viewModel.dispatch(ProfileAction.GetMyUserInfo)
        viewModel.dispatch(ProfileAction.GetUnReadMessageNum)
    }

    override fun onVisibleChanges(visible: Boolean) {
        // Skip when detached or hidden, so no idle handler is queued for a fragment that isn't
        // showing.
        if (!isAdded || !isVisible) return
        // Defer the work until the main thread is idle
        Looper.myQueue().addIdleHandler(MeFragmentIdleHandler(this))
    }

    override fun initData() {
        collectLatestViewState(viewModel) { it.vipMsgId }
        // The message icon marks unread messages (v1/messaging/unreadnum).
        viewModel.onEach(UserState::unReadMsgNum) {
            binding.statsSection.iconLeft.setImageResource(if (it > 0) BaseR.drawable.ic_message_unread else BaseR.drawable.ic_message)
        }
        UserService.observeUserInfo(this, MeUserInfoObserver(this))
        viewModel.observeEvents {
            if (it is UserSideEffect.FlowNav) {
                // Each FlowNav event asks for the VIP config again, allowing the cached popup.
                viewModel.dispatch(UserGetVipConfig(it.params, usePopCache = true))
            }
        }
    }

    fun initPay() {
        // Tied to lifecycleScope, so the connect call is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            PayHelper.connect()
        }
    }
}
