/*
 * Pairs a CommonRecyclerView root with a second CommonRecyclerView field. Both come in through the
 * constructor with no lookup, and getRoot returns the first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;

public final class DualRecyclerBinding implements ViewBinding {
    @NonNull
    public final CommonRecyclerView rootView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    /**
     * Both arguments share a type, so swapping them still compiles but exchanges root and list.
     */
    public DualRecyclerBinding(@NonNull CommonRecyclerView rootView, @NonNull CommonRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
