package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single AppCompatTextView, which is both the root and the content.
 */
public final class TextOnlyBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    public TextOnlyBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
