/*
 * Holds the views of a card header under a ConstraintLayout root: title, subtitle, caption and
 * action texts, an icon and a badge image, and a FrameLayout container. It is a plain holder
 * filled by its constructor, and getRoot exposes the layout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatTextView actionText;

  @NonNull public final AppCompatImageView badgeImage;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final AppCompatTextView captionText;

  /**
   * Typed as FrameLayout, the only ViewGroup held here besides the root.
   */
  @NonNull public final FrameLayout frameContainer;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView titleText;

  /**
   * Four parameters are AppCompatTextView and two are AppCompatImageView, so swapped arguments
   * compile; the order is title, icon, subtitle, caption, action, frame, badge.
   */
  public CardHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView captionText,
      @NonNull AppCompatTextView actionText,
      @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView badgeImage) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.actionText = actionText;
    this.frameContainer = frameContainer;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
