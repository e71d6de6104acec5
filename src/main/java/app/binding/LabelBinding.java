package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The label text view is the root itself, so getRoot and labelText return the same instance.
 */
public final class LabelBinding implements ViewBinding {
  @NonNull public final AppCompatTextView labelText;

  public LabelBinding(@NonNull AppCompatTextView label) {
    this.labelText = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return labelText;
  }
}
