/*
 * Exposes only a RecommendCategoryCardView root, so callers reach its children through that view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.NestedHorizontalRecyclerView;
import com.teltavik.book.story.main.explore.recommend.RecommendCategoryCardView;

public final class RecommendCategoryBinding implements ViewBinding {
  /**
   * getRoot returns it as a plain View, so callers cast back to reach RecommendCategoryCardView
   * members.
   */
  @NonNull public final RecommendCategoryCardView rootView;

  public RecommendCategoryBinding(@NonNull RecommendCategoryCardView rootView,
                                  @NonNull NestedHorizontalRecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
