/*
 * Exposes a HotBookCardView as the binding's root. The constructor also receives a
 * LibraryTopBinding and a NestedHorizontalRecyclerView, and getRoot returns the card view for the
 * caller to attach.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.newtab.hot.HotBookCardView;

import androidx.viewbinding.ViewBinding;

public final class HotBookCardBinding implements ViewBinding {

    @NonNull
    public final HotBookCardView rootView;

    public HotBookCardBinding(@NonNull HotBookCardView rootView, @NonNull LibraryTopBinding topBar,
                              @NonNull NestedHorizontalRecyclerView bookRecyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
