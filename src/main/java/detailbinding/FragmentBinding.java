/*
 * Inflates the reader activity layout and binds its fragment container. inflate builds the view
 * tree without a parent and looks up fragment_container under it. It throws a NullPointerException
 * naming that id if the lookup fails; otherwise the inflated root, cast to ConstraintLayout,
 * becomes the binding's root.
 */
package detailbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the inflater returns the inflated root
        // itself, unattached, for the caller to place.
        View root = inflater.inflate(com.teltavik.book.reader.R.layout.activity_reader, null, false);
        int id = com.teltavik.book.reader.R.id.fragment_container;
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(root, id);
        if (fragmentContainer == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new FragmentBinding((ConstraintLayout) root, fragmentContainer);
    }
}
