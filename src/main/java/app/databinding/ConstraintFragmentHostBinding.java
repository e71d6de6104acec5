/*
 * Wraps a constraint-layout root and one fragment container found beneath it. The two inflate
 * forms funnel into one path: inflate without attaching, optionally add the root to the parent,
 * then bind. bind fails with a NullPointerException naming the container id when the container is
 * absent.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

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

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root has no parent and no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintFragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the manual addView that follows does, and it needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.activity_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintFragmentHostBinding bind(@NonNull View rootView) {
        int id;
        // The label lets a failed lookup jump straight to the error path with id still set to the
        // view that was missing.
        missingId:
        {
            id = com.teltavik.book.story.R.id.fragment_container_view;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Reached only once the container is found, so neither field is null; a root of
            // another type makes the cast throw ClassCastException.
            return new ConstraintFragmentHostBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
