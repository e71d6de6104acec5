package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A header whose only field is its ConstraintLayout root; getRoot returns that layout.
 */
public final class TextHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public TextHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
