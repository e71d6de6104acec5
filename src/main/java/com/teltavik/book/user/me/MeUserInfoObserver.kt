/*
 * Fills the me screen's profile section from a UserInfo. It shows the subscribed or not-subscribed
 * background, status text and coin widgets, and passes the info on to userView.
 */
package com.teltavik.book.user.me

import android.view.View
import com.teltavik.book.strings.R
import com.teltavik.book.user.export.data.UserInfo
import views.hide
import views.show

/**
 * 用户信息观察者
 */
class MeUserInfoObserver(
    private val fragment: MeFragment
) : Function2<UserInfo, Boolean, Unit> {
    override fun invoke(info: UserInfo, isLogin: Boolean) {
        // binding!! throws once the fragment's view is gone, so this must only run while that view
        // exists.
        with(fragment.binding!!) {
            // A missing wallet shows as 0 coins.
            profileSection.coinCount.text = (info.walletInfo?.remainCoins ?: 0).toString()
            if (info.isVip()) {
                profileSection.vipBackground.setBackgroundResource(com.teltavik.book.base.R.mipmap.bg_me_coin)
                profileSection.vipStatus.text = fragment.getString(R.string.vip_has_subscribed)
                profileSection.subscribeTv.hide()
                val vipMemberDay = info.getVipTodayCoins()
                profileSection.vipTodayCoins.text = vipMemberDay.toString()
                // The claim row shows only when today's coins are above zero, so 0 hides it. GONE
                // also frees its space.
                profileSection.getVipCoinCl.visibility = if (vipMemberDay > 0) View.VISIBLE else View.GONE
                // INVISIBLE keeps the arrow's space, so the layout stays put while the arrow is
                // hidden for subscribers.
                profileSection.coinArrowIv.visibility = View.INVISIBLE
                userView.userInfo = info
            } else {
                profileSection.vipBackground.setBackgroundResource(com.teltavik.book.base.R.mipmap.bg_me_not_sub)
                profileSection.vipStatus.text = fragment.getString(R.string.vip_not_subscribed)
                profileSection.subscribeTv.show()
                profileSection.getVipCoinCl.hide()
                profileSection.coinArrowIv.show()
                // An empty info is passed to userView as null, but a subscribed user's info is
                // always passed as it is.
                userView.userInfo = if (info.isEmpty) null else info
            }
            profileSection.coinCount.text = (info.walletInfo?.remainCoins ?: 0).toString()
        }
    }
}
