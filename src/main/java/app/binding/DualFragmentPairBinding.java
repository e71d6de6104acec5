/*
 * Holds two FragmentContainerView references, the first of which is the root returned by getRoot.
 * It has no inflate or bind, so the caller supplies both views from an existing tree, and nothing
 * here requires them to differ.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class DualFragmentPairBinding implements ViewBinding {
  @NonNull public final FragmentContainerView firstFragmentRoot;

  @NonNull public final FragmentContainerView secondFragment;

  public DualFragmentPairBinding(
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
