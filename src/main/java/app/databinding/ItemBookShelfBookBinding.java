/*
 * Inflates or binds a bookshelf item and exposes its BookShelfView and selection icon. bind finds
 * the two children under the root in order and throws, naming the first one that is missing.
 * inflate adds the root to parent only when asked, then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.base.ui.book.BookShelfView;

/**
 * Shelf item: a BookShelfView and an icon under a ConstraintLayout root. getRoot returns the outer
 * layout, not bookShelfView.
 */
public final class ItemBookShelfBookBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BookShelfView bookShelfView;

    @NonNull
    public final AppCompatImageView selectIv;

    public ItemBookShelfBookBinding(@NonNull ConstraintLayout rootView, @NonNull BookShelfView bookShelfView, @NonNull AppCompatImageView selectIv) {
        this.rootView = rootView;
        this.bookShelfView = bookShelfView;
        this.selectIv = selectIv;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookShelfBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_shelf_book, parent, false);
        // The root is attached by hand after inflating with false, so the returned root is the
        // item. A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookShelfBookBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the throw below can name whichever view was missing.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.book_shelf_view;
            BookShelfView bookShelfView = ViewBindings.findChildViewById(rootView, id);
            if (bookShelfView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.select_iv;
            AppCompatImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return new ItemBookShelfBookBinding((ConstraintLayout) rootView, bookShelfView, selectIv);
        }
        // For a layout without select_iv, the message ends in id/select_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
