package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A bare ConstraintLayout with no bound children. getRoot returns it as is.
 */
public final class LayoutOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutOnlyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
