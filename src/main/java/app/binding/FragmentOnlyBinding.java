package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is stored under the name fragmentContainer, so getRoot and that field return the same
 * instance.
 */
public final class FragmentOnlyBinding implements ViewBinding {
  @NonNull public final FragmentContainerView fragmentContainer;

  public FragmentOnlyBinding(@NonNull FragmentContainerView rootView) {
    this.fragmentContainer = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return fragmentContainer;
  }
}
