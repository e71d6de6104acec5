package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout row with an icon image and a text label.
 */
public final class ItemIconTextBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Icon image view.
     */
    @NonNull
    public final AppCompatImageView icon;

    /**
     * Text view displaying the label.
     */
    @NonNull
    public final AppCompatTextView label;

    /**
     * Constructor for ItemIconTextBinding.
     * Initializes the ItemIconTextBinding with the provided views.
     *
     * @param root  Root view.
     * @param icon  Icon image view.
     * @param label Text view displaying the label.
     */
    public ItemIconTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
            // Each parameter has its own type, so the order is checked by the compiler.
            this.root = root;
            this.icon = icon;
            this.label = label;
        }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root view, which is the ConstraintLayout itself.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns root rather than either child view.
        return root;
    }

    @NonNull
    public static ItemIconTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.base.R.id.iv_choice;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.teltavik.book.base.R.id.tv_choice;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ItemIconTextBinding((ConstraintLayout) rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
