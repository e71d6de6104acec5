/*
 * Holds a ConstraintLayout root and a Lottie animation view, both as given to the constructor.
 * getRoot returns the root, so the whole layout attaches at once, while callers drive the
 * animation through the public animationView field.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieAnimationView animationView;

    public LottieBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
