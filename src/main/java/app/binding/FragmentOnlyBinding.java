/*
 * Inflates activity_book_tag, whose root is a FragmentContainerView, and wraps that root. Both
 * inflate overloads lead into bind, which checks for null and casts but looks up no child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static FragmentOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params; addView attaches the view
    // when attachToParent is true.
    View root = inflater.inflate(com.teltavik.book.story.R.layout.activity_book_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlyBinding bind(@NonNull View rootView) {
    // Null gives a NullPointerException naming the parameter, and a root of another type fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentOnlyBinding((FragmentContainerView) rootView);
  }
}
