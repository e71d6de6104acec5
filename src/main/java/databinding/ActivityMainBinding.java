/*
 * Holds the views of the main activity layout: a FrameLayout root, the fragment container and the
 * splash view. inflate builds the layout, and bind finds both required children in turn and throws
 * on the first one missing. The public constructor also lets callers assemble a binding from views
 * they already hold.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_main: the container that holds the main or channel page, and the splash
 * view laid over it.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentMainView;

    @NonNull
    public final View splashView;

    public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentMainView,
                               @NonNull View splashView) {
        this.rootView = rootView;
        this.fragmentMainView = fragmentMainView;
        this.splashView = splashView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating against parent with attach false gives the root its parent's layout params,
        // and the next line attaches it so bind still receives the root itself. attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(com.teltavik.book.R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds that lookup's
        // resource, so the error after the block names exactly the missing view.
        missingId:
        {
            id = com.teltavik.book.R.id.fragment_main_view;
            FragmentContainerView fragmentMainView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMainView == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.splash_view;
            View splashView = ViewBindings.findChildViewById(rootView, id);
            if (splashView == null) {
                break missingId;
            }
            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new ActivityMainBinding((FrameLayout) rootView, fragmentMainView, splashView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
