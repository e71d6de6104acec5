/*
 * Holds title, subtitle and caption texts plus a value TextView under a ConstraintLayout root,
 * with no images or dividers. The constructor stores what it is given, and no lookup happens here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatTextView captionText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final TextView valueText;

  /**
   * title, subtitle and caption share the type AppCompatTextView, so passing them out of order
   * compiles; valueText is a plain TextView and comes last.
   */
  public ThreeTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView captionText,
      @NonNull TextView valueText) {
    this.rootLayout = rootView;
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
