/*
 * Inflates activity_search_list and binds its ConstraintLayout root to the fragment_container
 * child beneath it. inflate creates the tree, adds it to parent only when asked, and passes it to
 * bind, which throws if the container is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class RootFragmentBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final FragmentContainerView fragmentContainer;

  public RootFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainer) {
    this.rootLayout = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated detached, the layout params on the XML root are dropped, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltavik.book.story.R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootFragmentBinding bind(@NonNull View rootView) {
    int id = com.teltavik.book.story.R.id.fragment_container;
    // Searches only the descendants, not rootView itself.
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName supplies the full resource name for the message; an id the resources do
      // not know would raise Resources.NotFoundException instead.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RootFragmentBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
