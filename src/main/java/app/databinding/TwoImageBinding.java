/*
 * Binds a title strip made of a constraint root with two image views. inflate creates it detached,
 * attaches it on request and calls bind, which finds the left image and then the right and throws
 * naming the first one missing. The profile header binding also calls bind on a view inside its
 * own layout, so this class serves both standalone and nested use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    public TwoImageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconLeft,
            @NonNull AppCompatImageView iconRight
    ) {
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TwoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a null parent makes the manual addView throw
        // NullPointerException.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.layout_me_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoImageBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup being tried, so if only the right image is missing, the message
        // names the setting-image id.
        missingId:
        {
            id = com.teltavik.book.user.R.id.message_iv;
            AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.setting_iv;
            AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            // Both images were found; a root that is not a ConstraintLayout makes the cast throw
            // ClassCastException.
            return new TwoImageBinding((ConstraintLayout) rootView, iconLeft, iconRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
