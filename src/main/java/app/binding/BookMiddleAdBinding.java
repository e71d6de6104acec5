package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a ConstraintLayout root and a nested AdContentBinding, which is a binding object rather
 * than a view.
 */
public final class BookMiddleAdBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContentBinding contentView;

    public BookMiddleAdBinding(@NonNull ConstraintLayout rootView, @NonNull AdContentBinding contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
