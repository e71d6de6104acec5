package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

/**
 * Binding for a dialog layout with four text views under one ConstraintLayout.
 */
public final class DialogCommonBinding implements ViewBinding {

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
     * Text view for the fourth text section.
     */
    @NonNull
    public final AppCompatTextView text4;

    /**
     * Constructor for DialogCommonBinding.
     * Initializes the DialogCommonBinding with the provided views.
     *
     * @param root   Root view.
     * @param text1  First text view.
     * @param text2  Second text view.
     * @param text3  Third text view.
     * @param text4  Fourth text view.
     */
    public DialogCommonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4) {
        // text1 to text4 share one type, so swapped arguments still compile. Each parameter is
        // stored in the field with the same name, and nothing else checks which view goes where.
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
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


    /**
     * Looks the four text views up by id: cancel_tv, confirm_tv, content and title, in that order.
     */
    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cancel_tv;
            AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.confirm_tv;
            AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            id = R.id.content;
            AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }
            return new DialogCommonBinding((ConstraintLayout) rootView, text1, text2, text3, text4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
