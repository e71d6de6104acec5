/*
 * Holds an icon and title, subtitle, caption and value texts under a ConstraintLayout root; unlike
 * the extended bindings it has no divider. The constructor just stores what it is given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatTextView captionText;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final TextView valueText;

  /**
   * The order is icon, title, subtitle, caption, value; the compiler treats the three
   * AppCompatTextView parameters as interchangeable.
   */
  public ItemRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView captionText,
      @NonNull TextView valueText) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
