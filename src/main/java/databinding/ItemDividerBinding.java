package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout made of a ConstraintLayout root and one divider view.
 */
public final class ItemDividerBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The divider view within the layout.
     */
    @NonNull
    public final View divider;

    /**
     * Constructor for ItemDividerBinding.
     * Initializes the ItemDividerBinding with the specified root view and divider view.
     *
     * @param root    The root ConstraintLayout view.
     * @param divider The View for the divider within the layout.
     */
    public ItemDividerBinding(@NonNull ConstraintLayout root, @NonNull View divider) {
        // Both references are stored as given; the annotations are not checked at run time.
        this.root = root;
        this.divider = divider;
    }

    /**
     * Gets the root view of the inflated layout.
     * This is the top-level View for the inflated XML.
     *
     * @return The root View.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns root, not the divider.
        return root;
    }

}
