package databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.R;

/**
 * Binding for a dialog with a header image, title, message, and cancel and confirm texts. Unlike
 * most bindings here, it can also be built from an existing view with bind.
 */
public final class DialogCommonBinding2 implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Content layout containing dialog elements.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * FrameLayout containing sub-elements.
     */
    @NonNull
    public final FrameLayout subBlockLayout;

    /**
     * ImageView displaying the header image.
     */
    @NonNull
    public final AppCompatImageView headerImage;

    /**
     * Cancel text view.
     */
    @NonNull
    public final AppCompatTextView cancelText;

    /**
     * Confirm text view.
     */
    @NonNull
    public final AppCompatTextView confirmText;

    /**
     * Message text view.
     */
    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Title text view.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Constructor for DialogCommonBinding2.
     * Initializes the DialogCommonBinding2 with the provided views.
     *
     * @param root          Root view.
     * @param contentLayout Content layout containing dialog elements.
     * @param subBlockLayout   FrameLayout containing sub-elements.
     * @param headerImage   ImageView displaying the header image.
     * @param cancelText    Cancel text view.
     * @param confirmText   Confirm text view.
     * @param messageText   Message text view.
     * @param titleText     Title text view.
     */
    public DialogCommonBinding2(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout subBlockLayout, @NonNull AppCompatImageView headerImage, @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView confirmText, @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.subBlockLayout = subBlockLayout;
        this.headerImage = headerImage;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Binds the provided view to create an instance of DialogCommonBinding2.
     * This method is used to bind the layout views to the corresponding binding instance.
     *
     * @param rootView The view to bind to the binding instance.
     * @return A new instance of DialogCommonBinding2.
     */
    @NonNull
    public static DialogCommonBinding2 bind(@NonNull View rootView) {
        // id always holds the resource looked up most recently. If a lookup returns null, the
        // exception below names exactly that view.
        int id;
        id = R.id.content_layout;
        // Children are looked up in a fixed order, and the first null stops the chain. Example: if
        // tvConfirm is absent, id is R.id.tvConfirm and the later tvMessage and tvTitle are never
        // looked up.
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.flSubBlock;
            FrameLayout subBlockLayout = ViewBindings.findChildViewById(rootView, id);
            if (subBlockLayout != null) {
                id = R.id.header_iv;
                AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
                if (headerImage != null) {
                    // The root cast runs only after the first three lookups succeed. A rootView
                    // that is not a ConstraintLayout throws ClassCastException here.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.tvCancel;
                    AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
                    if (cancelText != null) {
                        id = R.id.tvConfirm;
                        AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
                        if (confirmText != null) {
                            id = R.id.tvMessage;
                            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
                            if (messageText != null) {
                                id = R.id.tvTitle;
                                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    // Reached only when all seven child lookups return non-null.
                                    return new DialogCommonBinding2(root, contentLayout, subBlockLayout, headerImage, cancelText, confirmText, messageText, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null branch falls through to this line. The message uses the full resource name of
        // the last id assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
