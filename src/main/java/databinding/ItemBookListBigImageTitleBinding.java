/*
 * Binds one big-cover story card to typed view references: cover image, title, like count, comment
 * count and time text. inflate creates the tree from the layout and hands its root to bind. bind
 * finds the five children in a fixed order and stops at the first one missing. Once built, the
 * holder keeps these references in final fields, so a recycled row can reuse them without
 * searching the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One home-list story card with a big cover (item_book_list_big_image_title): cover, title, likes, comments and publish age.
 */
public final class ItemBookListBigImageTitleBinding implements ViewBinding {
    /**
     * Typed as a plain View with no cast in bind, so the card's top element can be any view type.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView bookIv;

    @NonNull
    public final AppCompatTextView bookTitleTv;

    @NonNull
    public final AppCompatTextView bookLikeTv;

    @NonNull
    public final AppCompatTextView commentTv;

    @NonNull
    public final AppCompatTextView bookTimeTv;

    public ItemBookListBigImageTitleBinding(@NonNull View rootView, @NonNull AppCompatImageView bookIv, @NonNull AppCompatTextView bookTitleTv, @NonNull AppCompatTextView bookLikeTv, @NonNull AppCompatTextView commentTv, @NonNull AppCompatTextView bookTimeTv) {
        this.rootView = rootView;
        this.bookIv = bookIv;
        this.bookTitleTv = bookTitleTv;
        this.bookLikeTv = bookLikeTv;
        this.commentTv = commentTv;
        this.bookTimeTv = bookTimeTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookListBigImageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the return value as the
        // card's own root. With attach true, inflate would return the parent instead, which bind
        // could not use.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_list_big_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookListBigImageTitleBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still names the view that
        // failed. For example, if the title and comment views are both absent, book_title_tv is
        // reported, because it is checked second and the search ends there.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.book_iv;
            AppCompatImageView bookIv = ViewBindings.findChildViewById(rootView, id);
            if (bookIv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.book_title_tv;
            AppCompatTextView bookTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bookTitleTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.book_like_tv;
            AppCompatTextView bookLikeTv = ViewBindings.findChildViewById(rootView, id);
            if (bookLikeTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.comment_tv;
            AppCompatTextView commentTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.book_time_tv;
            AppCompatTextView bookTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (bookTimeTv == null) {
                break missingId;
            }

            // This is reached only when all five lookups returned non-null, so every field of the
            // result is set.
            return new ItemBookListBigImageTitleBinding(rootView, bookIv, bookTitleTv, bookLikeTv, commentTv, bookTimeTv);
        }
        // The resource id is turned into its full resource name only for the error message; a
        // successful bind never resolves names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
