package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;

/**
 * A top bar above a CommonRecyclerView, both inside a ConstraintLayout root.
 */
public final class TopBarRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

    /**
     * Arguments follow the field order: root, list, then top bar.
     */
    public TopBarRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull CommonRecyclerView recyclerView,
                                 @NonNull CommonTopBar topBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
