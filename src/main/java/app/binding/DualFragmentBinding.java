package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * The first FragmentContainerView doubles as the root that getRoot returns. secondFragment is
 * reached only through its own field.
 */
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
}
