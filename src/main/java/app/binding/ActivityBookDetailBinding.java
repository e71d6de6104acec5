package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with one FragmentContainerView exposed as its own field.
 */
public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final FragmentContainerView fragmentContainer;

  public ActivityBookDetailBinding(
      @NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainer) {
    this.rootLayout = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * getRoot is the ConstraintLayout. The fragment container is reached only through
   * fragmentContainer.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
