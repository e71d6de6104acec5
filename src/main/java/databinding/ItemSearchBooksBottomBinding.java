/*
 * Binds item_search_books_bottom, keeping only its ConstraintLayout root and no child views, so
 * callers reach any children through getRoot. inflate creates the tree with the parent only
 * lending layout params, adds it to parent when asked, then passes it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_search_books_bottom.xml, found by the first commit's ids.
 */
public final class ItemSearchBooksBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemSearchBooksBottomBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchBooksBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_search_books_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchBooksBottomBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // bind looks up no ids, so it succeeds for any ConstraintLayout; any other view class
        // throws ClassCastException here.
        return new ItemSearchBooksBottomBinding((ConstraintLayout) rootView);
    }
}
