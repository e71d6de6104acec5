/*
 * Inflates activity_book_detail and pairs its ConstraintLayout root with the fragment_container
 * view found beneath it; inflate either returns a binding holding both views or throws.
 */
package app.binding;

import android.view.View;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final FragmentContainerView fragmentContainer;

  public ActivityBookDetailBinding(
      @NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainer) {
    this.rootLayout = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Inflates activity_book_detail, the host of the book detail page. */
  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached and drops the layout params declared on the XML root
    // element, so the caller has to attach the returned root itself.
    View root = inflater.inflate(com.teltavik.book.story.R.layout.activity_book_detail, null, false);
    int id = com.teltavik.book.story.R.id.fragment_container;
    // findChildViewById searches only the descendants of root, so the root view itself can never
    // match this id.
    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(root, id);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even when
    // the container was found.
    return new ActivityBookDetailBinding((ConstraintLayout) root, fragmentContainer);
  }
}
