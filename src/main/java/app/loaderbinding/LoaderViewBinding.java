/*
 * View binding for a layout with no child ids: it only wraps the given root view and hands it back
 * from getRoot.
 */
package app.loaderbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of loader_view: a bare FrameLayout root that holds the fragment's content once it has
 * been inflated.
 */
public final class LoaderViewBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  private LoaderViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the root is not a FrameLayout. The null check above
    // covers Java callers.
    return new LoaderViewBinding((FrameLayout) rootView);
  }
}
