/*
 * Binds one cell of the top-stories strip: cover image, title and time text. inflate creates the
 * cell from its layout and passes the root to bind. bind checks the three children in a fixed
 * order and wraps them with the root. If any child is missing, bind throws at the first gap
 * instead of returning a partly filled holder.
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
 * One cell of the top stories strip (item_book_list_top_stories_image_title): cover, title and publish age.
 */
public final class ItemBookListTopStoriesImageTitleBinding implements ViewBinding {
    /**
     * A plain View with no cast in bind, so the cell's top element can be any view type.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView bookIv;

    @NonNull
    public final AppCompatTextView bookTitleTv;

    @NonNull
    public final AppCompatTextView bookTimeTv;

    public ItemBookListTopStoriesImageTitleBinding(@NonNull View rootView, @NonNull AppCompatImageView bookIv, @NonNull AppCompatTextView bookTitleTv, @NonNull AppCompatTextView bookTimeTv) {
        this.rootView = rootView;
        this.bookIv = bookIv;
        this.bookTitleTv = bookTitleTv;
        this.bookTimeTv = bookTimeTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookListTopStoriesImageTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Because attach is false, inflate returns the
        // cell's root, and addView below attaches it when requested.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_list_top_stories_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookListTopStoriesImageTitleBinding bind(@NonNull View rootView) {
        // The id stays visible after the labeled block, so the error can name the view that
        // failed. For example, if book_iv is present and book_title_tv is absent, the second step
        // breaks and book_title_tv is reported, even if book_time_tv is also absent.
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

            id = com.teltavik.book.story.R.id.book_time_tv;
            AppCompatTextView bookTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (bookTimeTv == null) {
                break missingId;
            }

            // All three lookups returned views, so the holder's fields are all set.
            return new ItemBookListTopStoriesImageTitleBinding(rootView, bookIv, bookTitleTv, bookTimeTv);
        }
        // The failing id is resolved to its resource name through the root's resources for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
