/*
 * Binds a RatingView root together with its score text view. The constructor also takes five star
 * image views, and getRoot returns the RatingView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltavik.book.story.detail.view.RatingView;

import androidx.viewbinding.ViewBinding;

public final class RatingStarBinding implements ViewBinding {

    @NonNull
    public final RatingView rootView;

    @NonNull
    public final AppCompatTextView scoreText;

    /**
     * scoreText arrives sixth, between the fourth and fifth star images, so a positional call must
     * keep that order for the score view to land in scoreText.
     */
    public RatingStarBinding(@NonNull RatingView rootView, @NonNull AppCompatImageView star1,
                             @NonNull AppCompatImageView star2, @NonNull AppCompatImageView star3,
                             @NonNull AppCompatImageView star4, @NonNull AppCompatTextView scoreText,
                             @NonNull AppCompatImageView star5) {
        this.rootView = rootView;
        this.scoreText = scoreText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
