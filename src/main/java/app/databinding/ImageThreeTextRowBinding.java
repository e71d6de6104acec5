package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A row with an icon and three text views in a constraint root.
 */
public final class ImageThreeTextRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Unlike most bindings here, the root is the last argument, not the first; the three text
     * views share a type, so label, value and hint must stay in order.
     */
    public ImageThreeTextRowBinding(
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView hintText,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
