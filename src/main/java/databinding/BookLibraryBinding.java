/*
 * Connects a book row layout to typed references for its cover image, category text and name text.
 * inflate builds the row from the item_book_library layout, adds it to the parent when asked, and
 * passes it to bind. bind looks up each child by id and constructs the binding. If any child is
 * absent, bind throws an exception naming that id instead of returning a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookLibraryBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final AppCompatImageView bookCoverIv;

  @NonNull public final AppCompatTextView bookCategoryTv;

  @NonNull public final AppCompatTextView bookNameTv;

  /**
   * The root comes last, after the cover, category and name. bookCategoryTv and bookNameTv share
   * a type, so swapping them compiles and mislabels the row.
   */
  public BookLibraryBinding(
      @NonNull AppCompatImageView bookCoverIv,
      @NonNull AppCompatTextView bookCategoryTv,
      @NonNull AppCompatTextView bookNameTv,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootView;
    this.bookCategoryTv = bookCategoryTv;
    this.bookCoverIv = bookCoverIv;
    this.bookNameTv = bookNameTv;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BookLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off so that the returned view is the row itself; when
    // attachToParent is true, the row is added to the parent separately below.
    View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookLibraryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id being looked up, so the
    // code after the block reports that exact view. For example, a layout without book_cover_iv
    // stops at the second lookup, and the message names book_cover_iv.
    missingId:
    {
      id = com.teltavik.book.story.R.id.book_category_tv;
      AppCompatTextView bookCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (bookCategoryTv == null) {
        break missingId;
      }

      id = com.teltavik.book.story.R.id.book_cover_iv;
      AppCompatImageView bookCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (bookCoverIv == null) {
        break missingId;
      }

      id = com.teltavik.book.story.R.id.book_name_tv;
      AppCompatTextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTv == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BookLibraryBinding(bookCoverIv, bookCategoryTv, bookNameTv, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
