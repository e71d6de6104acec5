package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import m1.BindingHolder;

/**
 * Holds a layout made of one text view, which is also the root.
 */
public final class TextBinding implements BindingHolder {
    @NonNull
    public final AppCompatTextView textView;

    public TextBinding(@NonNull AppCompatTextView textView) {
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return textView;
    }
}
