/*
 * Exposes a BookDetailBottomView root and one action icon to callers; getRoot returns the custom
 * view itself, and the constructor is the only way to build it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.detail.view.BookDetailBottomView;

public final class BookDetailBottomBinding implements ViewBinding {
  @NonNull public final BookDetailBottomView rootView;

  @NonNull public final AppCompatImageView actionIcon;

  /**
   * iconView and actionIcon are both AppCompatImageView, so argument order alone decides which
   * image ends up in the actionIcon field.
   */
  public BookDetailBottomBinding(
      @NonNull BookDetailBottomView rootView,
      @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView textView,
      @NonNull AppCompatImageView actionIcon) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
