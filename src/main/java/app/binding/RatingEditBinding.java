/*
 * Groups a ConstraintLayout root with an icon image, an edit text, submit and hint text views, a
 * Lottie loading animation and a RatingView. The constructor stores all seven, and getRoot returns
 * the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.book.story.detail.view.RatingView;

import androidx.viewbinding.ViewBinding;

public final class RatingEditBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatTextView submitText;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final RatingView ratingView;

    /**
     * submitText and hintText share a type and are separated only by loadingAnimation, so swapping
     * them compiles and puts each text on the other view.
     */
    public RatingEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage,
                             @NonNull AppCompatEditText inputEdit, @NonNull AppCompatTextView submitText,
                             @NonNull LottieAnimationView loadingAnimation, @NonNull AppCompatTextView hintText,
                             @NonNull RatingView ratingView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.inputEdit = inputEdit;
        this.submitText = submitText;
        this.loadingAnimation = loadingAnimation;
        this.hintText = hintText;
        this.ratingView = ratingView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
