package loading

import app.ui.hideLottie
import com.airbnb.lottie.LottieAnimationView

/** Loading animations of the pages. */
object LoadingViewUtils {
    /** Stops and hides the loading animation [view]. */
    fun hideLoadingAnimation(view: LottieAnimationView) = view.hideLottie()
}
