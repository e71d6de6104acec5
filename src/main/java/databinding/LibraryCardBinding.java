/*
 * Binds the library card layout, whose root is a LibraryCardView, to its horizontal book list and
 * its header section. inflate builds the card from layout_library and delegates to bind. bind
 * finds both children by id and wraps the header in its own LibraryTopBinding. A missing child
 * ends in an exception that carries that child's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LibraryTopBinding;
import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.recommend.library.LibraryCardView;

/**
 * LibraryCardView is the root; the binding also holds its book list and header. getRoot returns
 * the card view.
 */
public final class LibraryCardBinding implements ViewBinding {
  @NonNull public final LibraryCardView rootView;

  @NonNull public final LibraryCardView libraryCardView;

  @NonNull public final NestedHorizontalRecyclerView libraryRecyclerView;

  @NonNull public final LibraryTopBinding libraryTopView;

  public LibraryCardBinding(@NonNull LibraryCardView rootView,
                            @NonNull NestedHorizontalRecyclerView recyclerView,
                            @NonNull LibraryTopBinding top) {
    this.rootView = rootView;
    // libraryCardView and rootView hold the same object, so either field reaches the card.
    this.libraryCardView = rootView;
    this.libraryRecyclerView = recyclerView;
    this.libraryTopView = top;
  }

  @Override
  @NonNull
  public final LibraryCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The card view has inflated its own children by the time it is bound, so the list and header
   * are found under it.
   */
  @NonNull
  public static LibraryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = com.teltavik.book.story.R.id.library_recycler_view;
      NestedHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.teltavik.book.story.R.id.library_top_view;
      // The header is fetched as a plain View because it is handed to LibraryTopBinding.bind,
      // which resolves the header's inner views from it.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView must be a LibraryCardView for this cast to succeed. Anything
      // LibraryTopBinding.bind throws passes out of this method unchanged, not through the
      // missing-id message below.
      return new LibraryCardBinding((LibraryCardView) rootView, recyclerView, LibraryTopBinding.bind(top));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
