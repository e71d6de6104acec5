package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.detail.view.RatingView;

/**
 * Rating row under a ConstraintLayout root. All fields are final and set once in the constructor;
 * getRoot returns the ConstraintLayout, not a child.
 */
public final class RatingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView ratingTv;

    @NonNull
    public final AppCompatTextView commentCountTv;

    @NonNull
    public final RatingView ratingView;

    /**
     * ratingTv comes before commentCountTv, and both are AppCompatTextView, so swapped arguments
     * still compile but bind the wrong views.
     */
    public RatingItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView ratingTv,
                             @NonNull AppCompatTextView commentCountTv, @NonNull RatingView ratingView) {
        this.rootView = rootView;
        this.ratingTv = ratingTv;
        this.commentCountTv = commentCountTv;
        this.ratingView = ratingView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
