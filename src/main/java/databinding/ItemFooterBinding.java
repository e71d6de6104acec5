package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a footer item that keeps only the root and the divider.
 */
public final class ItemFooterBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Divider view within the footer.
     */
    @NonNull
    public final View divider;

    /**
     * Constructor for ItemFooterBinding.
     * Initializes the ItemFooterBinding with the provided views.
     *
     * @param divider Divider view within the footer.
     * @param view    Text view within the footer; not kept in a field.
     * @param root    Root view.
     */
    public ItemFooterBinding(@NonNull View divider, @NonNull AppCompatTextView view, @NonNull ConstraintLayout root) {
        // The AppCompatTextView parameter is accepted but not stored. Root comes last in the
        // parameters.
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
        // Returns the ConstraintLayout root.
        return root;
    }
}
