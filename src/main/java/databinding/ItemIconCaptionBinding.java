package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row made of an icon and a text label inside a ConstraintLayout.
 */
public final class ItemIconCaptionBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * ImageView displaying an icon.
     */
    @NonNull
    public final ImageView icon;

    /**
     * AppCompatTextView displaying a label.
     */
    @NonNull
    public final AppCompatTextView label;

    /**
     * Constructor for ItemIconCaptionBinding.
     * Initializes the ItemIconCaptionBinding with the specified root view, icon view, and label view.
     *
     * @param root   The root ConstraintLayout view.
     * @param icon   The ImageView for the icon.
     * @param label  The AppCompatTextView for the label.
     */
    public ItemIconCaptionBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull AppCompatTextView label) {
        // The three parameters have different types, so passing them in the wrong order does not
        // compile.
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root, not the icon or the label.
        return root;
    }

}
