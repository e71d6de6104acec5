/*
 * Binds item_category_book from the story module. inflate builds the row, and bind looks up
 * book_cover_iv, category_tv, rating_view and title in that order, keeping them in public fields
 * next to a private ConstraintLayout root. The field names differ from the ids; for example,
 * category holds category_tv and rating holds rating_view. The constructor is private, so bind and
 * inflate are the only ways to get an instance, and a missing id is reported by name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.story.detail.view.RatingView;

/**
 * Views of item_category_book.xml, found by the first commit's ids.
 */
public final class TelraLioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bookCoverIv;

    @NonNull
    public final AppCompatTextView category;

    @NonNull
    public final RatingView rating;

    @NonNull
    public final AppCompatTextView title;

    private TelraLioItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bookCoverIv, @NonNull AppCompatTextView category, @NonNull RatingView rating, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.bookCoverIv = bookCoverIv;
        this.category = category;
        this.rating = rating;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TelraLioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so layout params come from parent. When
        // attachToParent is true, the next step calls addView, which needs a non-null parent.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_category_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TelraLioItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves it on the absent view. A row with a cover
        // and a category but no rating_view reports rating_view and never searches for title.
        missingId:
        {
            id = com.teltavik.book.story.R.id.book_cover_iv;
            AppCompatImageView bookCoverIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCoverIv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.category_tv;
            AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.rating_view;
            RatingView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs after all four lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new TelraLioItemBinding((ConstraintLayout) rootView, bookCoverIv, category, rating, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
