/*
 * Binds the item_hot_picks layout: a book row with a category text, a cover image, a name text and
 * a rating view under a ConstraintLayout root. inflate both inflates the row and looks up the four
 * children; there is no separate bind method and no attach flag, so the new root is never added to
 * the parent. A missing child raises an exception naming the first absent id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.R;
import com.teltavik.book.story.detail.view.RatingView;

public final class GarnoTroBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView categoryText;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final RatingView ratingView;

    public GarnoTroBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView categoryText,
                            @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView nameText,
                            @NonNull RatingView ratingView) {
        this.rootView = rootView;
        this.categoryText = categoryText;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.ratingView = ratingView;
    }

    @NonNull
    public static GarnoTroBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Passing false makes inflate return the row root itself, which the lookups below search
        // and the constructor casts.
        View rootView = inflater.inflate(R.layout.item_hot_picks, parent, false);
        int id;
        // Each required child is looked up in turn; the first missing id is reported below.
        missingId:
        {
            id = R.id.book_category_tv;
            // The explicit casts only narrow the returned type. A child whose id matches but whose
            // class differs fails with a ClassCastException, not with the missing-view message.
            AppCompatTextView bookCategoryTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bookCategoryTv == null) {
                break missingId;
            }

            id = R.id.book_cover_iv;
            AppCompatImageView bookCoverIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bookCoverIv == null) {
                break missingId;
            }

            id = R.id.book_name_tv;
            AppCompatTextView bookNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bookNameTv == null) {
                break missingId;
            }

            id = R.id.rating_view;
            RatingView ratingView = (RatingView) ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            // Arguments follow the lookup order. categoryText and nameText share a type, so
            // swapping them would compile yet bind the wrong text views.
            return new GarnoTroBinding2((ConstraintLayout) rootView, bookCategoryTv, bookCoverIv, bookNameTv,
                    ratingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
