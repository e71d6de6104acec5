package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two image views, left and right, in a constraint root.
 */
public final class TwoImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    /**
     * Left comes before right; both are image views, so swapping them still compiles.
     */
    public TwoImageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconLeft,
            @NonNull AppCompatImageView iconRight
    ) {
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
