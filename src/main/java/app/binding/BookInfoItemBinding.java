package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.detail.view.BookInfoView;

/**
 * Pairs a ConstraintLayout root with a BookInfoView. getRoot returns the layout, and the
 * BookInfoView is reached through its field.
 */
public final class BookInfoItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final BookInfoView bookInfoView;

  public BookInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull BookInfoView bookInfoView) {
    this.rootLayout = rootView;
    this.bookInfoView = bookInfoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
