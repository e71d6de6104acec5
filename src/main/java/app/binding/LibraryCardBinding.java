package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.home.recommend.library.LibraryCardView;

/**
 * LibraryCardView is the root and the only field this binding exposes. getRoot returns it.
 */
public final class LibraryCardBinding implements ViewBinding {
  @NonNull public final LibraryCardView rootView;

  public LibraryCardBinding(@NonNull LibraryCardView rootView,
                            @NonNull NestedHorizontalRecyclerView recyclerView,
                            @NonNull LibraryTopBinding top) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
