/*
 * Binds layout_search_hot from the story module, whose root is a HotSearchView. inflate builds it
 * and bind only casts the root, so getRoot returns the custom view typed as HotSearchView.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.search.ui.HotSearchView;

/**
 * The HotSearchView is both the root and the only view exposed here.
 */
public final class LayoutSearchHotBinding implements ViewBinding {
    @NonNull
    public final HotSearchView rootView;

    public LayoutSearchHotBinding(@NonNull HotSearchView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final HotSearchView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params without attaching. If attachToParent is true, addView
        // attaches the root, and parent must then be non-null.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_search_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchHotBinding bind(@NonNull View rootView) {
        // A null root is rejected with a message naming rootView; a wrong type fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutSearchHotBinding((HotSearchView) rootView);
    }
}
