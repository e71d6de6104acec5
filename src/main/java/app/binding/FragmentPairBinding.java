package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout root returned by getRoot, plus one FragmentContainerView exposed as a field,
 * the same shape as RootFragmentPairBinding.
 */
public final class FragmentPairBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final FragmentContainerView fragmentContainer;

  public FragmentPairBinding(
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
