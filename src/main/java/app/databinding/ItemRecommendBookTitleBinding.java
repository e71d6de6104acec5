/*
 * Binds a layout whose root is a single AppCompatTextView. It offers only bind over an already
 * inflated view, which it casts and stores as titleTv.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The title text view is the root itself, so getRoot and titleTv return the same instance.
 */
public final class ItemRecommendBookTitleBinding implements ViewBinding {
  @NonNull public final AppCompatTextView titleTv;

  public ItemRecommendBookTitleBinding(@NonNull AppCompatTextView label) {
    this.titleTv = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return titleTv;
  }

  @NonNull
  public static ItemRecommendBookTitleBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming rootView; a root of any other view type
    // throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemRecommendBookTitleBinding((AppCompatTextView) rootView);
  }
}
