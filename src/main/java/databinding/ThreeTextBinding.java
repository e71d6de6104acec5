/*
 * Holds the cover, name and tag views of one trending-book row built from item_trending_book.
 * inflate inflates the row detached, optionally adds it to parent, and passes it to bind. bind
 * looks up the three children by id and stops at the first missing one with a NullPointerException
 * naming it. The root itself is cast to ConstraintLayout, so bind needs a root of that type as
 * well as the three ids.
 */
package databinding;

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

public final class ThreeTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bookCoverIv;

    @NonNull
    public final AppCompatTextView bookNameTv;

    @NonNull
    public final AppCompatTextView bookTagTv;

    /**
     * The root layout is the last argument, not the first as in most bindings here. It is stored
     * as rootView and returned by getRoot.
     */
    public ThreeTextBinding(@NonNull AppCompatImageView bookCoverIv, @NonNull AppCompatTextView bookNameTv, @NonNull AppCompatTextView bookTagTv, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootLayout;
        this.bookCoverIv = bookCoverIv;
        this.bookNameTv = bookNameTv;
        this.bookTagTv = bookTagTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; attaching happens through addView, so
        // with attachToParent true parent must be non-null.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_trending_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.book_cover_iv;
            AppCompatImageView bookCoverIv = ViewBindings.findChildViewById(rootView, id);
            if (bookCoverIv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.book_name_tv;
            AppCompatTextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
            if (bookNameTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.book_tag_tv;
            AppCompatTextView bookTagTv = ViewBindings.findChildViewById(rootView, id);
            if (bookTagTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is another view type, and it is
            // reached only after all three children were found.
            return new ThreeTextBinding(bookCoverIv, bookNameTv, bookTagTv, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
