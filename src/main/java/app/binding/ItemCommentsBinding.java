/*
 * Inflates or wraps an item_comments view whose root is a CommentView. inflate always goes through
 * bind, which only checks for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.detail.view.CommentView;

/**
 * The CommentView is the whole layout, so getRoot returns it directly.
 */
public final class ItemCommentsBinding implements ViewBinding {
    @NonNull
    public final CommentView rootView;

    public ItemCommentsBinding(@NonNull CommentView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final CommentView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards keeps the returned root as the
        // inflated view. With attachToParent true, a null parent throws NullPointerException.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentsBinding bind(@NonNull View rootView) {
        // The explicit check gives Java callers that pass null a named error before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemCommentsBinding((CommentView) rootView);
    }
}
