/*
 * Holds an icon and a text label under a ConstraintLayout root. The constructor stores the three
 * references exactly as passed, with no lookup or check. getRoot returns the ConstraintLayout, so
 * attaching it brings the icon and label along.
 */
package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView labelText;

    public IconTextBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
