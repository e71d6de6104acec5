/*
 * Wraps a root that is itself a fragment container, with no child views bound; getRoot returns
 * that container as the view to attach or set as content.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootContainer;

    public FragmentContainerBinding(@NonNull FragmentContainerView rootContainer) {
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootContainer;
    }

}
