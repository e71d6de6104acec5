package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout holding one image and three text views.
 */
public final class ItemTextImageBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Text view for the first text section.
     */
    @NonNull
    public final AppCompatTextView text1;

    /**
     * Text view for the second text section.
     */
    @NonNull
    public final AppCompatTextView text2;

    /**
     * Text view for the third text section.
     */
    @NonNull
    public final AppCompatTextView text3;

    /**
     * ImageView for displaying the image.
     */
    @NonNull
    public final AppCompatImageView image;

    /**
     * Constructor for ItemTextImageBinding.
     * Initializes the ItemTextImageBinding with the specified views.
     *
     * @param image The ImageView for displaying the image.
     * @param text1 The first text view.
     * @param text2 The second text view.
     * @param text3 The third text view.
     * @param root  The root ConstraintLayout view.
     */
    public ItemTextImageBinding(@NonNull AppCompatImageView image, @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3, @NonNull ConstraintLayout root) {
            // Root is the last parameter here but the first field. text1 to text3 share one type,
            // so their order is up to the caller.
            this.root = root;
            this.image = image;
            this.text1 = text1;
            this.text2 = text2;
            this.text3 = text3;
        }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root View.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed as the last constructor argument.
        return root;
    }

}
