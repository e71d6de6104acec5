/*
 * Holds the views of the login activity layout. inflate builds the layout with no parent and
 * passes the root to bind. bind looks up the one required child and fails at once if it is absent,
 * so a binding never holds a null view. The constructor is private, so bind and inflate are the
 * only ways to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.login.R;

/**
 * Binding for activity_login: the container that holds the login fragments.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ActivityLoginBinding(@NonNull View rootView, @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not applied; attaching the root is
        // left to the caller.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    /** Throws with the resource name when the container is missing from the layout. */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id = R.id.fragment_container_view;
        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerView == null) {
            // getResourceName gives the full package:type/entry name of the id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityLoginBinding(rootView, fragmentContainerView);
    }
}
