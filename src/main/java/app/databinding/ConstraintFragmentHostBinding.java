package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Constraint root wrapping a single fragment container; the two fields are kept separately because
 * the root is not the host.
 */
public final class ConstraintFragmentHostBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public ConstraintFragmentHostBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FragmentContainerView fragmentContainer
    ) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Returns the layout rather than the container, which stays reachable only through
     * fragmentContainer.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
