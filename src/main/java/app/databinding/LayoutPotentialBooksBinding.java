package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.main.home.newtab.hot.potential.PotentialBookView;

/**
 * The PotentialBookView is both the root and the only view exposed here.
 */
public final class LayoutPotentialBooksBinding implements ViewBinding {
    @NonNull
    public final PotentialBookView view;

    public LayoutPotentialBooksBinding(@NonNull PotentialBookView rootView) {
        this.view = rootView;
    }

    @Override
    @NonNull
    public final PotentialBookView getRoot() {
        return view;
    }

    @NonNull
    public static LayoutPotentialBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_potential_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPotentialBooksBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutPotentialBooksBinding((PotentialBookView) rootView);
    }
}
