/*
 * Runs one of five actions chosen by kind, casts target to the type that action needs, and returns
 * the result. Kinds 0 to 2 run for their side effects and return Unit: kind 0 dispatches a Google
 * login, kind 1 resets the read state and unlocks the reader menu, and kind 2 clears both caches
 * and logs out from the developer screen. Kind 3 builds a tinted, rounded drawable from a cover
 * view's theme. Any other kind builds a Retrofit instance from a network client factory. A target
 * of the wrong type for its kind fails with ClassCastException at the cast.
 */
package com.teltavik.book.login.fragment

import android.graphics.Color
import app.zendevo.LongTermCache
import app.zendevo.ShortTermCache
import com.teltavik.book.base.drawabletollbox.DrawableBuilder
import com.teltavik.book.login.LoginAction
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.reader.main.view.cover.BookCoverPageView
import com.teltavik.book.setting.dev.DeveloperActivity
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.ToastUtils
import app.network.adapter.ApiResultCallAdapterFactory
import app.network.converter.ApiConverterFactory
import com.evdetro.framework.core.utils.JsonUtils
import app.http.NetworkClientFactory
import app.prefs.UserProfileProvider
import retrofit2.Retrofit

class LoginFragmentAction(
    val target: Any,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fragment = target as LoginMainFragment
                val viewModel = fragment.viewModel
                viewModel.dispatch(LoginAction.OnGoogleLogin(fragment.requireActivity()))
                Unit
            }

            1 -> {
                val bookReaderFragment = target as BookReaderFragment
                bookReaderFragment.resetReadState()
                bookReaderFragment.menuLocked = false
                Unit
            }

            2 -> {
                val activity = target as DeveloperActivity
                activity.showCurrentEnv()
                // Both cache stores are cleared before logout. The toast tells the user the change
                // takes effect only after the app restarts.
                ShortTermCache.store.value.clear()
                LongTermCache.store.value.clear()
                activity.loginService!!.logout()
                ToastUtils.showToast("" + UserProfileProvider().currentEnv + ",缓存数据已清除,重新启动应用后生效")
                Unit
            }

            3 -> {
                val drawableBuilder = DrawableBuilder()
                drawableBuilder.properties.shape = 0
                val textColor = (target as BookCoverPageView).readTheme?.textColor ?: 0
                // Alpha 26 of 255 gives about a tenth of the theme text color. For text color
                // 0xFF336699 the fill is argb(26, 0x33, 0x66, 0x99), and with no theme it is a
                // faint black.
                drawableBuilder.properties.solidColor = Color.argb(
                    26, Color.red(textColor),
                    Color.green(textColor),
                    Color.blue(textColor)
                )
                drawableBuilder.properties.setCornerRadius(
                    DisplayUtils.dpToPxWithContext(
                        AppContext.getAppContext(), 20
                    ).toFloat()
                )
                drawableBuilder.build()
            }

            else -> {
                val factory = target as NetworkClientFactory
                val config = factory.config
                Retrofit.Builder()
                    .addCallAdapterFactory(ApiResultCallAdapterFactory())
                    .client(factory.okHttpClient)
                    .baseUrl(config.baseUrl)
                    .addConverterFactory(ApiConverterFactory(JsonUtils.gson(), config.stateConfig))
                    .build()
            }
        }
    }
}
