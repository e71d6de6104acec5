package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.main.home.recommend.tag.InterestedTagView;

/**
 * The custom InterestedTagView is itself the root, so getRoot returns the tag view with no
 * wrapper.
 */
public final class InterestedTagBinding implements ViewBinding {
  @NonNull public final InterestedTagView rootView;

  public InterestedTagBinding(@NonNull InterestedTagView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
