/*
 * Binds a MayLikeBookView root and ten child views. The constructor stores nine of the ten child
 * arguments under two field names each, so pairs such as titleText and bookNameTv, or priceText
 * and ratingTv, hold the same object. The list view is stored only once. getRoot returns the
 * MayLikeBookView, not the rootLayout field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.book.story.main.home.recommend.like.MayLikeBookView;

import androidx.viewbinding.ViewBinding;

public final class MayLikeBookBinding implements ViewBinding {

    @NonNull
    public final MayLikeBookView rootView;

    /**
     * rootLayout is a ConstraintLayout argument separate from rootView, and the constructor also
     * stores it as addLibCl.
     */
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

    @NonNull
    public final ConstraintLayout addLibCl;

    @NonNull
    public final AppCompatImageView bookCoverIv;

    @NonNull
    public final AppCompatTextView bookNameTv;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final AppCompatTextView introTv;

    @NonNull
    public final RecyclerView keywordRecyclerView;

    @NonNull
    public final ConstraintLayout mainCl;

    @NonNull
    public final AppCompatTextView ratingTv;

    @NonNull
    public final ConstraintLayout rightBottomCl;

    @NonNull
    public final ConstraintLayout viewNowCl;

    /**
     * Four ConstraintLayout and three AppCompatTextView arguments share types, so order alone
     * decides, for example, whether badgeLayout and rightBottomCl receive the badge view or the
     * alert view.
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
        // The assignments from here on repeat earlier arguments under a second name; for example,
        // mainCl is tagLayout and viewNowCl is alertLayout, so each pair always refers to one
        // view.
        this.addLibCl = rootLayout;
        this.bookCoverIv = coverImage;
        this.bookNameTv = titleText;
        this.bottomLine = divider;
        this.introTv = authorText;
        // keywordRecyclerView is the only field that holds listRecyclerView; none of the
        // assignments above store it.
        this.keywordRecyclerView = listRecyclerView;
        this.mainCl = tagLayout;
        this.ratingTv = priceText;
        this.rightBottomCl = badgeLayout;
        this.viewNowCl = alertLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
