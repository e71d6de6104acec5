/*
 * Holds a card's views under a ConstraintLayout root: an icon, title, subtitle and caption texts,
 * a RecyclerView list, and a badge made of its own ConstraintLayout with an image and a text. The
 * constructor stores them as given, and getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  /**
   * A second ConstraintLayout, distinct from rootLayout; only rootLayout is returned by getRoot.
   */
  @NonNull public final ConstraintLayout badgeLayout;

  @NonNull public final AppCompatImageView badgeImage;

  @NonNull public final AppCompatTextView badgeText;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final AppCompatTextView captionText;

  @NonNull public final RecyclerView recyclerList;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView titleText;

  /**
   * Two ConstraintLayout parameters sit here, rootView first and badgeLayout seventh; swapping
   * them compiles but makes getRoot return the badge.
   */
  public ListCardBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView captionText,
      @NonNull RecyclerView recyclerList,
      @NonNull ConstraintLayout badgeLayout,
      @NonNull AppCompatImageView badgeImage,
      @NonNull AppCompatTextView badgeText) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.recyclerList = recyclerList;
    this.badgeLayout = badgeLayout;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
