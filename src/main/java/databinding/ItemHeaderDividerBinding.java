package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a header divider item that keeps only the root and the divider.
 */
public final class ItemHeaderDividerBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Divider view within the header.
     */
    @NonNull
    public final View divider;

    /**
     * Constructor for ItemHeaderDividerBinding.
     * Initializes the ItemHeaderDividerBinding with the provided views.
     *
     * @param divider Divider view within the header.
     * @param view    Text view within the header; not kept in a field.
     * @param root    Root view.
     */
    public ItemHeaderDividerBinding(@NonNull View divider, @NonNull AppCompatTextView view, @NonNull ConstraintLayout root) {
            // The AppCompatTextView parameter is not stored, so the text has to be reached some
            // other way.
            this.root = root;
            this.divider = divider;
        }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed last to the constructor.
        return root;
        }
}
