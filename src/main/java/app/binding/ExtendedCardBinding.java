/*
 * Holds the views of a card under a ConstraintLayout root: an icon, title, subtitle and caption
 * texts, a value text and a divider. It is built only by its constructor and performs no lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ExtendedCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final View dividerView;

  @NonNull public final AppCompatTextView captionText;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView titleText;

  /**
   * A plain TextView, unlike the AppCompatTextView fields; since AppCompatTextView extends
   * TextView, a view of either kind fits here.
   */
  @NonNull public final TextView valueText;

  /**
   * The three AppCompatTextView parameters come in the order title, subtitle, caption, and
   * swapping any two of them compiles without error.
   */
  public ExtendedCardBinding(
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
