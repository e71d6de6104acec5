/*
 * Wraps a layout made of a single AppCompatTextView, which is both the only bound view and the
 * root that getRoot returns.
 */
package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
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
