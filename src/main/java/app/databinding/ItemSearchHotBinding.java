/*
 * Binds item_search_hot from the story module, a layout that is a single AppCompatTextView.
 * inflate builds it, and bind casts the root with no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The text view is the whole layout, so getRoot and titleText are the same instance.
 */
public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull public final AppCompatTextView titleText;

  public ItemSearchHotBinding(@NonNull AppCompatTextView rootView) {
    this.titleText = rootView;
  }

  @Override
  @NonNull
  public final AppCompatTextView getRoot() {
    return titleText;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens in the addView step, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(com.teltavik.book.story.R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView; a root that is not a text view fails
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSearchHotBinding((AppCompatTextView) rootView);
  }
}
