/*
 * Wraps a CommonRecyclerView that is itself the whole layout, so there are no child lookups, and
 * getRoot and getRecyclerView both return that same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;

public final class BookRecommendBinding implements ViewBinding {
    @NonNull
    public final CommonRecyclerView rootView;

    public BookRecommendBinding(@NonNull CommonRecyclerView rootView) {
        this.rootView = rootView;
    }

    /** The list, which is the root itself. */
    @NonNull
    public CommonRecyclerView getRecyclerView() {
        return rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
