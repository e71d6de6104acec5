/*
 * Binds item_search_book, whose root is a BookView, and exposes it twice: privately through
 * getRoot and publicly as bookView. inflate creates the view from the story module's layout and
 * routes it through bind, which casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teltavik.book.base.ui.book.BookView;

/**
 * Views of item_search_book.xml, found by the first commit's ids.
 */
public final class ItemSearchBookBinding implements ViewBinding {
    @NonNull
    private final BookView rootView;

    @NonNull
    public final BookView bookView;

    private ItemSearchBookBinding(@NonNull BookView rootView) {
        this.rootView = rootView;
        // bookView and rootView are the same object, so changes made through either field affect
        // the one root view.
        this.bookView = rootView;
    }

    @Override
    @NonNull
    public BookView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_search_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchBookBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other class makes this cast throw ClassCastException.
        return new ItemSearchBookBinding((BookView) rootView);
    }
}
