/*
 * Wraps a layout made of a single ConstraintLayout, returned by getRoot as a plain View; only the
 * constructor builds it, and nothing is looked up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  public RootLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
