/*
 * Binds item_recommend_like from the story module. inflate builds the layout, and bind requires a
 * MayLikeBookView with id book_view under the root, failing with a NullPointerException that names
 * the id when it is absent. The root is kept as a plain View with no cast, so any root view type
 * is accepted.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.story.main.home.recommend.like.MayLikeBookView;

/**
 * One liked-book row (item_recommend_like), drawn by its MayLikeBookView.
 */
public final class ItemRecommendLikeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MayLikeBookView bookView;

    public ItemRecommendLikeBinding(@NonNull View rootView, @NonNull MayLikeBookView bookView) {
        this.rootView = rootView;
        this.bookView = bookView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that parent only supplies layout params. addView follows
        // when attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_recommend_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendLikeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to book_view, which the code
        // after the block turns into a resource name for the error.
        missingId:
        {
            id = com.teltavik.book.story.R.id.book_view;
            MayLikeBookView bookView = ViewBindings.findChildViewById(rootView, id);
            if (bookView == null) {
                break missingId;
            }

            return new ItemRecommendLikeBinding(rootView, bookView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
