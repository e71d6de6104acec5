package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BookLibraryBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView titleText;

  /**
   * The root comes last, after the icon, subtitle and title. subtitleText and titleText share a
   * type, so swapping them compiles and mislabels the row.
   */
  public BookLibraryBinding(
      @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
