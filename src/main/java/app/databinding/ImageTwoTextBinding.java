package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root layout is stored; the icon and the two text views passed in are not kept in any
 * field.
 */
public final class ImageTwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root comes last in the argument list, as in the other image-and-text bindings.
     */
    public ImageTwoTextBinding(
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
