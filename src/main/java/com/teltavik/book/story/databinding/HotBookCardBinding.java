/*
 * Looks up the card's two required children under an already inflated root and wraps them, binding
 * the library_top child again as its own LibraryTopBinding. bind is the only way to get an
 * instance, because the constructor is private. The fields are final, so a binding always holds
 * the views found when bind ran.
 */
package com.teltavik.book.story.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.LibraryTopBinding;
import com.teltavik.book.story.R;

/**
 * Binding of view_hot_book_card: the titled header (library_top) and the horizontal book list.
 * It binds the card view itself, which the layout has been inflated into.
 */
public final class HotBookCardBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final LibraryTopBinding libraryTopView;
  @NonNull public final RecyclerView recyclerView;

  private HotBookCardBinding(@NonNull View rootView, @NonNull LibraryTopBinding libraryTopView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.libraryTopView = libraryTopView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotBookCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a failed lookup throws with the resource name of
    // that view. For example, it names recycler_view when library_top_view is found but the list
    // is not.
    int id = R.id.library_top_view;
    View libraryTopView = ViewBindings.findChildViewById(rootView, id);
    if (libraryTopView != null) {
      LibraryTopBinding libraryTop = LibraryTopBinding.bind(libraryTopView);
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        return new HotBookCardBinding(rootView, libraryTop, recyclerView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
