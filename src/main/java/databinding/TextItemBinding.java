package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout with a single text view.
 */
public final class TextItemBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Text view displaying a piece of text.
     */
    @NonNull
    public final AppCompatTextView text;

    /**
     * Constructor for TextItemBinding.
     * Initializes the TextItemBinding with the provided root view and text view.
     *
     * @param root  Root view.
     * @param text  Text view.
     */
    public TextItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView text) {
            // Parameter and field order match here, and the two types differ.
            this.root = root;
            this.text = text;
        }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns root, not the text view.
        return root;
    }

}
