/*
 * Holds the ConstraintLayout root of a screen together with the FragmentContainerView that hosts
 * fragments and an inner content ConstraintLayout. It offers only the constructor, so the caller
 * must find these views itself and pass them in this order; getRoot returns the root.
 */
package app.main.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class HomeContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ConstraintLayout contentLayout;


    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    public HomeContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainer,
                                @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.contentLayout = contentLayout;
    }

}
