/*
 * View binding for the book comment dialog that offers only bind: the caller supplies a root that
 * is already inflated. bind looks up the six required views in order and returns a holder, or
 * throws with the resource name of the first missing id. The labeled block breaks out to that
 * single throw, and id always holds the view being looked up.
 */
package com.teltavik.book.story.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.book.story.R;
import com.teltavik.book.story.detail.view.RatingView;

/**
 * Binding of dialog_comment_book: close icon, rating stars, comment input with its length counter,
 * the publish button and the publishing animation.
 */
public final class DialogCommentBookBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView closeIv;

    /**
     * This field's type is the app's own RatingView, so the layout must declare that class at
     * rating_view.
     */
    @NonNull
    public final RatingView ratingView;

    @NonNull
    public final AppCompatEditText edit;

    @NonNull
    public final AppCompatTextView limitTv;

    @NonNull
    public final AppCompatTextView publishTv;

    @NonNull
    public final LottieAnimationView progress;

    private DialogCommentBookBinding(@NonNull View rootView, @NonNull AppCompatImageView closeIv,
            @NonNull RatingView ratingView, @NonNull AppCompatEditText edit,
            @NonNull AppCompatTextView limitTv, @NonNull AppCompatTextView publishTv,
            @NonNull LottieAnimationView progress) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.ratingView = ratingView;
        this.edit = edit;
        this.limitTv = limitTv;
        this.publishTv = publishTv;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommentBookBinding bind(@NonNull View rootView) {
        // id is declared outside the block so that the throw after it can still read the last id
        // tried.
        int id;
        missingId:
        {
            id = R.id.close_iv;
            AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.rating_view;
            RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            id = R.id.edit;
            AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.limit_tv;
            AppCompatTextView limitTv = ViewBindings.findChildViewById(rootView, id);
            if (limitTv == null) {
                break missingId;
            }

            id = R.id.publish_tv;
            AppCompatTextView publishTv = ViewBindings.findChildViewById(rootView, id);
            if (publishTv == null) {
                break missingId;
            }

            // Example: if every view up to publish_tv is found but progress is absent, the break
            // leaves id as R.id.progress and the message names it.
            id = R.id.progress;
            LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root is stored as a plain View, so the dialog's top element may be of any type,
            // unlike the bindings that cast their root.
            return new DialogCommentBookBinding(rootView, closeIv, ratingView, edit, limitTv,
                    publishTv, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
