/*
 * Finds and holds the views of one similar-book row, so an adapter can fill them without repeated
 * lookups. inflate builds the row from item_similar_book and passes it to bind. bind looks up each
 * required child by id in a fixed order and constructs the binding only when all eight are
 * present. The first id not found stops the search and is named in a NullPointerException, so a
 * layout that drops or renames one of these views fails at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One similar-book row (item_similar_book): top-three badge, cover, name, views, hot value and tags.
 */
public final class StoryItemBinding implements ViewBinding {
    /**
     * The root given to bind; it is not looked up by id, but every child must lie below it.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout topCl;

    @NonNull
    public final AppCompatImageView topIv;

    @NonNull
    public final AppCompatTextView topTv;

    @NonNull
    public final AppCompatImageView bookCoverIv;

    @NonNull
    public final AppCompatTextView bookNameTv;

    @NonNull
    public final AppCompatTextView bookViewTv;

    @NonNull
    public final AppCompatTextView hotTv;

    @NonNull
    public final RecyclerView similarTagRecyclerView;

    /**
     * Public, so a caller already holding all nine views can build the binding directly and skip
     * bind's lookups.
     */
    public StoryItemBinding(@NonNull View rootView, @NonNull ConstraintLayout topCl, @NonNull AppCompatImageView topIv, @NonNull AppCompatTextView topTv, @NonNull AppCompatImageView bookCoverIv, @NonNull AppCompatTextView bookNameTv, @NonNull AppCompatTextView bookViewTv, @NonNull AppCompatTextView hotTv, @NonNull RecyclerView similarTagRecyclerView) {
        this.rootView = rootView;
        this.topCl = topCl;
        this.topIv = topIv;
        this.topTv = topTv;
        this.bookCoverIv = bookCoverIv;
        this.bookNameTv = bookNameTv;
        this.bookViewTv = bookViewTv;
        this.hotTv = hotTv;
        this.similarTagRecyclerView = similarTagRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the inflater use parent's layout params while leaving
        // the root detached. The addView below attaches it only when asked, so parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_similar_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error code after it, with id still
        // holding the failed id; reaching the return inside means every view was found.
        missingId:
        {
            id = com.teltavik.book.story.R.id.top_cl;
            // findChildViewById searches the root's descendants, not the root itself.
            ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
            if (topCl == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.top_iv;
            AppCompatImageView topIv = ViewBindings.findChildViewById(rootView, id);
            if (topIv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.top_tv;
            AppCompatTextView topTv = ViewBindings.findChildViewById(rootView, id);
            if (topTv == null) {
                break missingId;
            }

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

            id = com.teltavik.book.story.R.id.book_view_tv;
            AppCompatTextView bookViewTv = ViewBindings.findChildViewById(rootView, id);
            if (bookViewTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.hot_tv;
            AppCompatTextView hotTv = ViewBindings.findChildViewById(rootView, id);
            if (hotTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.similar_tag_recycler_view;
            RecyclerView similarTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (similarTagRecyclerView == null) {
                break missingId;
            }

            return new StoryItemBinding(rootView, topCl, topIv, topTv, bookCoverIv, bookNameTv, bookViewTv, hotTv, similarTagRecyclerView);
        }
        // getResourceName gives the package:type/entry form of the failed id, e.g. one ending in
        // id/hot_tv when hot_tv was the first not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
