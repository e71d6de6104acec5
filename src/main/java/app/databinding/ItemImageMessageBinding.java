/*
 * Binds the item_image_message layout. inflate builds it from the user module's resources and
 * passes the root to bind. bind requires an image view iv_image and two text views, tv_title and
 * tv_content, before it builds the binding. Any missing child aborts with a NullPointerException
 * naming that child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only the root layout is stored; the icon and the two text views passed in are not kept in any
 * field.
 */
public final class ItemImageMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root comes last in the argument list, as in the other image-and-text bindings.
     */
    public ItemImageMessageBinding(
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemImageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the root gets layout params; attaching happens in the next step.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.item_image_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before testing it, so a break leaves id set to the first
        // missing view. For example, if iv_image is found but tv_title is not, the message names
        // tv_title and tv_content is never searched.
        missingId:
        {
            id = com.teltavik.book.user.R.id.iv_image;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_title;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_content;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemImageMessageBinding(icon, labelText, valueText, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
