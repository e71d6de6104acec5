package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root plus one FragmentContainerView. getRoot returns the layout, and the
 * container is reached only through fragmentContainer.
 */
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
}
