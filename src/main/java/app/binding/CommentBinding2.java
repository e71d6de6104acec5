package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.detail.view.CommentView;

/**
 * The CommentView is the whole layout, so getRoot returns it directly.
 */
public final class CommentBinding2 implements ViewBinding {
    @NonNull
    public final CommentView rootView;

    public CommentBinding2(@NonNull CommentView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
