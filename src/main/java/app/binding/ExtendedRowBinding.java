/*
 * Holds an icon image, title, subtitle and caption texts, a value TextView and a divider under a
 * ConstraintLayout root; the constructor is the only way in, and it searches no views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ExtendedRowBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * Declared as a plain View, so it offers only View members such as visibility, not text or image
   * methods.
   */
  @NonNull public final View dividerView;

  @NonNull public final AppCompatTextView captionText;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final TextView valueText;

  /**
   * Arguments are positional: icon, title, subtitle, caption, value, divider; the compiler accepts
   * any order among the three AppCompatTextView parameters.
   */
  public ExtendedRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView captionText,
      @NonNull TextView valueText,
      @NonNull View dividerView) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
