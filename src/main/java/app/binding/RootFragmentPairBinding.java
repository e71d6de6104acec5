/*
 * Inflates activity_comment and binds its ConstraintLayout root to the fragment_container_view
 * child. Both inflate overloads end in bind, which finds the container below the root and returns
 * a binding holding both views, or throws naming the missing id.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class RootFragmentPairBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final FragmentContainerView fragmentContainer;

  public RootFragmentPairBinding(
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
  public static RootFragmentPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootFragmentPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params; attaching happens below when
    // requested.
    View root = inflater.inflate(com.teltavik.book.story.R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootFragmentPairBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it, while success
    // returns from inside, so the lines after the block run only when the view is missing.
    missingId:
    {
      id = com.teltavik.book.story.R.id.fragment_container_view;
      // Unlike findViewById, this skips rootView itself and checks only its descendants.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new RootFragmentPairBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
