/*
 * Holds the views of a book-library card so its code can set the cover, background, name, category
 * and hot count. Only bind is offered, so the root must already exist. bind looks up the five
 * children by id in order and throws a NullPointerException naming the first one missing. Its ids
 * come from the base module's R class rather than the story module's, so the layout they match
 * lives there.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for view_book_library, merged into a BookLibraryView: the cover on its colored
 * background, the book name, its category and the hot count.
 */
public final class ViewBookLibraryBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View bgView;

  @NonNull public final AppCompatTextView bookName;

  @NonNull public final AppCompatTextView category;

  @NonNull public final AppCompatImageView cover;

  @NonNull public final AppCompatTextView hot;

  private ViewBookLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatTextView bookName, @NonNull AppCompatTextView category,
      @NonNull AppCompatImageView cover, @NonNull AppCompatTextView hot) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bookName = bookName;
    this.category = category;
    this.cover = cover;
    this.hot = hot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Finds the views inside the given root; the first missing one throws. */
  @NonNull
  public static ViewBookLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = com.teltavik.book.base.R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = com.teltavik.book.base.R.id.book_name_tv;
      AppCompatTextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = com.teltavik.book.base.R.id.category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = com.teltavik.book.base.R.id.cover_iv;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = com.teltavik.book.base.R.id.hot_tv;
      AppCompatTextView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new ViewBookLibraryBinding((ConstraintLayout) rootView, bgView, bookName, category, cover, hot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
