/*
 * Its only entry point is the constructor, so the caller must supply a PotentialBookView that has
 * already been created, and getRoot returns that same instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.main.home.newtab.hot.potential.PotentialBookView;

/**
 * The PotentialBookView is both the root and the only view exposed here.
 */
public final class LayoutPotentialBooksBinding implements ViewBinding {
    @NonNull
    public final PotentialBookView view;

    public LayoutPotentialBooksBinding(@NonNull PotentialBookView view) {
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return view;
    }

}
