/*
 * Binds layout_search_history from the story module, whose root is a SearchHistoryView. inflate
 * builds it, and bind casts the root without looking up any children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.search.ui.SearchHistoryView;

/**
 * The SearchHistoryView is both the root and the only view exposed here.
 */
public final class LayoutSearchHistoryBinding implements ViewBinding {
    @NonNull
    public final SearchHistoryView rootView;

    public LayoutSearchHistoryBinding(@NonNull SearchHistoryView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final SearchHistoryView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so parent only supplies layout params. The addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchHistoryBinding bind(@NonNull View rootView) {
        // A null root fails with a NullPointerException naming rootView; a root of another type
        // fails with ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutSearchHistoryBinding((SearchHistoryView) rootView);
    }
}
