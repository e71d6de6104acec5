/*
 * Binds a layout whose root is itself a fragment container and that holds a second container.
 * inflate always creates the layout detached with no parent, finds the second container and throws
 * naming its id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualFragmentBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView rootContainer;

    @NonNull
    public final FragmentContainerView secondaryContainer;

    public DualFragmentBinding(
            @NonNull FragmentContainerView rootContainer,
            @NonNull FragmentContainerView secondaryContainer
    ) {
        this.rootContainer = rootContainer;
        this.secondaryContainer = secondaryContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootContainer;
    }


    @NonNull
    public static DualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, and the caller must add
        // it to a view tree.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.activity_crop, null, false);
        int id = com.teltavik.book.user.R.id.fl_crop;
        // View.findViewById also checks the root itself, unlike ViewBindings.findChildViewById in
        // the other bindings, which searches only the children.
        FragmentContainerView secondaryContainer = root.findViewById(id);
        if (secondaryContainer == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the inflated root is not a FragmentContainerView.
        return new DualFragmentBinding((FragmentContainerView) root, secondaryContainer);
    }
}
