package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has two ConstraintLayouts. rootLayout is what getRoot returns, and innerLayout is reached only
 * through its own field.
 */
public final class CommentTitleBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ConstraintLayout innerLayout;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final View dividerView;

  /**
   * rootView and innerLayout share a type, so swapping them compiles but changes which layout
   * getRoot returns.
   */
  public CommentTitleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout innerLayout,
      @NonNull AppCompatTextView titleText,
      @NonNull View dividerView) {
    this.rootLayout = rootView;
    this.innerLayout = innerLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
