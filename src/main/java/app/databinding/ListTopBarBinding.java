package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;

/**
 * Binds a list screen: a recycler view and a top bar inside a constraint root.
 */
public final class ListTopBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

    /**
     * Argument order is root, list, bar; the custom types keep a mix-up from compiling.
     */
    public ListTopBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CommonRecyclerView recyclerView,
            @NonNull CommonTopBar topBar
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
