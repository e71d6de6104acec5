/*
 * Exposes a PotentialBookView as the binding's root. The constructor takes it along with a
 * LibraryTopBinding and a NestedHorizontalRecyclerView, and getRoot returns the PotentialBookView
 * for the caller to attach.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.newtab.hot.potential.PotentialBookView;

import androidx.viewbinding.ViewBinding;

public final class PotentialBookBinding implements ViewBinding {

    @NonNull
    public final PotentialBookView rootView;

    public PotentialBookBinding(@NonNull PotentialBookView rootView, @NonNull LibraryTopBinding topBar,
                                @NonNull NestedHorizontalRecyclerView bookRecyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
