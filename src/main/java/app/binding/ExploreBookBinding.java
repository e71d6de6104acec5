/*
 * Wraps a layout whose root is an ExploreBookView, returned by getRoot with its concrete type so
 * callers need no cast.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.main.explore.delegate.ExploreBookView;

public final class ExploreBookBinding implements ViewBinding {
  @NonNull public final ExploreBookView exploreBookView;

  public ExploreBookBinding(@NonNull ExploreBookView rootView) {
    this.exploreBookView = rootView;
  }

  @Override
  @NonNull
  public final ExploreBookView getRoot() {
    return exploreBookView;
  }

  @NonNull
  public static ExploreBookBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is not enforced at runtime. Null gives a
    // NullPointerException naming the parameter, and a root of another type fails the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ExploreBookBinding((ExploreBookView) rootView);
  }
}
