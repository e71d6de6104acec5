package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds only the dialog's root ConstraintLayout. Child views are not kept here.
 */
public final class DialogContinueReadBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Constructor for DialogContinueReadBinding.
     * Initializes the DialogContinueReadBinding with the provided root view.
     *
     * @param root Root view.
     */
    public DialogContinueReadBinding(@NonNull ConstraintLayout root) {
            this.root = root;
        }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the single stored view.
        return root;
    }

}
