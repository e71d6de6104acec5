/*
 * Inflates activity_download_manage, whose root is a FragmentContainerView, and binds it. inflate
 * builds the tree and hands it to bind, which looks up fragment_container_view and wraps the root
 * together with the result.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class DualFragmentBinding implements ViewBinding {
  @NonNull public final FragmentContainerView firstFragmentRoot;

  @NonNull public final FragmentContainerView secondFragment;

  public DualFragmentBinding(
      @NonNull FragmentContainerView firstFragmentRoot,
      @NonNull FragmentContainerView secondFragment) {
    this.firstFragmentRoot = firstFragmentRoot;
    this.secondFragment = secondFragment;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return firstFragmentRoot;
  }

  @NonNull
  public static DualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is inflated detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params since attachToRoot is false; the addView below
    // does the attaching when asked.
    View root = inflater.inflate(com.teltavik.book.story.R.layout.activity_download_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the throw below, and a found one returns
    // from inside.
    missingId:
    {
      // findViewById, unlike the findChildViewById used in the other bindings, tests rootView
      // itself before its descendants. When the root carries this id, secondFragment and
      // firstFragmentRoot are the same object.
      id = com.teltavik.book.story.R.id.fragment_container_view;
      // the root container carries the id: the page is added into it
      FragmentContainerView secondFragment = rootView.findViewById(id);
      if (secondFragment == null) {
        break missingId;
      }

      return new DualFragmentBinding((FragmentContainerView) rootView, secondFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
