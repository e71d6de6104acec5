/*
 * inflate builds layout_trending_rank from the story module, attaches it if asked, and bind checks
 * the root and casts it to InterestedTagView. No child ids are looked up, so bind fails only on a
 * null view or a root of another class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.main.home.recommend.tag.InterestedTagView;

/**
 * The custom InterestedTagView is itself the root, so getRoot returns the tag view with no
 * wrapper.
 */
public final class LayoutTrendingRankBinding implements ViewBinding {
  @NonNull public final InterestedTagView rootView;

  public LayoutTrendingRankBinding(@NonNull InterestedTagView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final InterestedTagView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendingRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_trending_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendingRankBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass the cast unchanged and leave the binding
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutTrendingRankBinding((InterestedTagView) rootView);
  }
}
