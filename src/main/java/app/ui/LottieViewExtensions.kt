package app.ui

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * Hides the view before cancelAnimation(), so the animation stops out of sight.
 */
fun LottieAnimationView.hideLottie() {
    visibility = View.GONE
    cancelAnimation()
}

fun LottieAnimationView.showLottie() {
    visibility = View.VISIBLE
    playAnimation()
}
