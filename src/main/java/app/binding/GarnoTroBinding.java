package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.recommend.garnotro.GarnoTroView;

import androidx.viewbinding.ViewBinding;

/**
 * The GarnoTroView root is the only field and the value getRoot returns. Callers attach this view
 * as the section.
 */
public final class GarnoTroBinding implements ViewBinding {

    @NonNull
    public final GarnoTroView rootView;

    @NonNull
    public final NestedHorizontalRecyclerView garnoTroRecyclerView;

    @NonNull
    public final LibraryTopBinding libraryTopView;

    public GarnoTroBinding(@NonNull GarnoTroView rootView, @NonNull NestedHorizontalRecyclerView recyclerView,
                           @NonNull LibraryTopBinding topBar) {
        this.rootView = rootView;
        this.garnoTroRecyclerView = recyclerView;
        this.libraryTopView = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
