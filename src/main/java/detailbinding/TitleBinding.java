/*
 * Binds a layout consisting of one AppCompatTextView. textView and getRoot refer to the same view,
 * so a change made through either handle affects that one view.
 */
package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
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
