/*
 * Binds item_text_message from the user module. inflate builds the layout, and bind finds tv_title
 * and then tv_content, keeping both alongside the ConstraintLayout root. The first absent id ends
 * the search and is named in a NullPointerException, so a layout lacking both reports tv_title.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A title and a value text view in a constraint root.
 */
public final class ItemTextMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * Both texts share a type, so title must precede value.
     */
    public ItemTextMessageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvContent
    ) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTextMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root still gets layout params from parent. The optional
        // addView below needs parent to be non-null.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.item_text_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id just
        // searched. The code after the block turns that id into a resource name for the error.
        missingId:
        {
            id = com.teltavik.book.user.R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a different root type throws
            // ClassCastException.
            return new ItemTextMessageBinding((ConstraintLayout) rootView, tvTitle, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
