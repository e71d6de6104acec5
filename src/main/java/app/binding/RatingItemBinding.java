/*
 * Binds a rating row: a rating text, a comment count text and a RatingView under a
 * ConstraintLayout root. bind looks up the three children by id in that order and builds the
 * binding, or throws naming the first id it could not find. There is no inflate method, so the row
 * must already be inflated.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.detail.view.RatingView;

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

    @NonNull
    public static RatingItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception below reports the one that failed. With only
        // rating_view absent, the message names rating_view.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.rating_tv;
            AppCompatTextView ratingTv = ViewBindings.findChildViewById(rootView, id);
            if (ratingTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.comment_count_tv;
            AppCompatTextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
            if (commentCountTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.rating_view;
            RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            // Arguments are passed in lookup order, which matches the constructor's parameter
            // order.
            return new RatingItemBinding((ConstraintLayout) rootView, ratingTv, commentCountTv, ratingView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
