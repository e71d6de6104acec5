package app.ui

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * Hides the view before calling e(), so the animation stops out of sight.
 */
fun LottieAnimationView.hideLottie() {
    visibility = View.GONE
    e()
}

fun LottieAnimationView.showLottie() {
    visibility = View.VISIBLE
    f()
}
