/*
 * Binds a category book row whose layout root is itself the BookView, so no child lookups happen:
 * inflate casts the root, and rootView and bookView hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.book.BookView;

/**
 * One book row of a category list (item_book_category), whose root is the BookView itself.
 */
public final class BookItemBinding implements ViewBinding {
    @NonNull
    private final BookView rootView;

    @NonNull
    public final BookView bookView;

    private BookItemBinding(@NonNull BookView rootView) {
        this.rootView = rootView;
        this.bookView = rootView;
    }

    @Override
    @NonNull
    public BookView getRoot() {
        return rootView;
    }

    /**
     * Inflates item_book_category without attaching it; parent only supplies layout params.
     */
    @NonNull
    public static BookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A layout whose root is not a BookView fails the cast with ClassCastException.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_category, parent, false);
        return new BookItemBinding((BookView) root);
    }
}
