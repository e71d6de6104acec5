package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextRootBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final View dividerView;

  @NonNull public final AppCompatTextView titleText;

  /**
   * Unlike most bindings here, the root comes last. Callers must pass the divider, then the title,
   * then the root.
   */
  public TextRootBinding(
      @NonNull View dividerView,
      @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
    this.dividerView = dividerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
