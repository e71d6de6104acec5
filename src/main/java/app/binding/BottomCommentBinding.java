/*
 * Gives typed access to a BottomCommentView root and three of its children: an avatar image, a
 * subtitle text and a divider. Instances come only from the constructor, and nothing here searches
 * the view tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.detail.view.BottomCommentView;

public final class BottomCommentBinding implements ViewBinding {
  @NonNull public final BottomCommentView rootView;

  @NonNull public final AppCompatImageView avatarImage;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final View dividerView;

  /**
   * nameText comes second and subtitleText comes last; both are AppCompatTextView, so swapping
   * them compiles and stores the wrong view in subtitleText.
   */
  public BottomCommentBinding(
      @NonNull BottomCommentView rootView,
      @NonNull AppCompatTextView nameText,
      @NonNull View dividerView,
      @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
