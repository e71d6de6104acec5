package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a constraint root holding one fragment container; callers attach the root and put
 * fragments in the container.
 */
public final class ConstraintFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public ConstraintFragmentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FragmentContainerView fragmentContainer
    ) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Returns the layout, not the container, so attaching the root also brings the container along
     * inside it.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
