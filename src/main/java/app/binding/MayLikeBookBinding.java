package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.book.story.main.home.recommend.like.MayLikeBookView;

import androidx.viewbinding.ViewBinding;

/**
 * Book item under a MayLikeBookView root, with an inner rootLayout and cover, title, divider,
 * author, price, tag, badge and alert views.
 */
public final class MayLikeBookBinding implements ViewBinding {

    @NonNull
    public final MayLikeBookView rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView authorText;

    @NonNull
    public final ConstraintLayout tagLayout;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final ConstraintLayout alertLayout;

    /**
     * Four arguments share the ConstraintLayout type: rootLayout, tagLayout, badgeLayout and
     * alertLayout. The compiler cannot catch them being passed out of order.
     */
    public MayLikeBookBinding(@NonNull MayLikeBookView rootView, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView coverImage,
                              @NonNull AppCompatTextView titleText, @NonNull View divider, @NonNull AppCompatTextView authorText,
                              @NonNull RecyclerView listRecyclerView, @NonNull ConstraintLayout tagLayout, @NonNull AppCompatTextView priceText,
                              @NonNull ConstraintLayout badgeLayout, @NonNull ConstraintLayout alertLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.divider = divider;
        this.authorText = authorText;
        this.tagLayout = tagLayout;
        this.priceText = priceText;
        this.badgeLayout = badgeLayout;
        this.alertLayout = alertLayout;
    }

    /**
     * Returns the MayLikeBookView, not the inner rootLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
