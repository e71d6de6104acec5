package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonEmptyView;

/**
 * Wraps one empty-state view in a constraint root.
 */
public final class EmptyViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonEmptyView emptyView;

    /**
     * getRoot returns the root layout, not emptyView.
     */
    public EmptyViewBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CommonEmptyView emptyView
    ) {
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
