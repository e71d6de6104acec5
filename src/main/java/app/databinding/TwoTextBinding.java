package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A title and a value text view in a constraint root.
 */
public final class TwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Both texts share a type, so title must precede value.
     */
    public TwoTextBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
