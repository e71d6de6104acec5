/*
 * Binds a CategoryBookView root to a NestedHorizontalRecyclerView and a nested LibraryTopBinding.
 * The constructor stores the same LibraryTopBinding in both nestedList and libraryTopView, so the
 * two fields always refer to one object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.recommend.category.CategoryBookView;

public final class CategoryBookBinding implements ViewBinding {
  @NonNull public final CategoryBookView rootView;

  @NonNull public final LibraryTopBinding nestedList;

  @NonNull public final NestedHorizontalRecyclerView categoryRecyclerView;

  @NonNull public final LibraryTopBinding libraryTopView;

  public CategoryBookBinding(@NonNull CategoryBookView rootView,
                             @NonNull NestedHorizontalRecyclerView recyclerView,
                             @NonNull LibraryTopBinding nested) {
    this.rootView = rootView;
    this.nestedList = nested;
    this.categoryRecyclerView = recyclerView;
    // Same instance as nestedList, so changes made through either field act on the same views.
    this.libraryTopView = nested;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
