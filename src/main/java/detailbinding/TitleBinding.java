package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import m1.BindingHolder;

/**
 * Holds a layout made of one text view, which also serves as the root.
 */
public final class TitleBinding implements BindingHolder {
    @NonNull
    public final AppCompatTextView textView;

    public TitleBinding(@NonNull AppCompatTextView textView) {
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return textView;
    }
}
