/*
 * Wraps a layout whose root is a WeeklyRanksView, returned by getRoot as a plain View, so callers
 * cast to reach its members; the constructor is the only factory.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.main.home.recommend.weekly.WeeklyRanksView;

public final class WeeklyRanksBinding implements ViewBinding {
  @NonNull public final WeeklyRanksView rootView;

  public WeeklyRanksBinding(@NonNull WeeklyRanksView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
