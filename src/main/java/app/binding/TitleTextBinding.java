package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The text view is the whole layout, so getRoot and titleText are the same instance.
 */
public final class TitleTextBinding implements ViewBinding {
  @NonNull public final AppCompatTextView titleText;

  public TitleTextBinding(@NonNull AppCompatTextView rootView) {
    this.titleText = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return titleText;
  }
}
