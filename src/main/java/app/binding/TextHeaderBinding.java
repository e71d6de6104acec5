/*
 * bind takes an inflated view, finds its tv child and wraps both. A missing tv ends in a
 * NullPointerException carrying the id's resource name, and a root that is not a ConstraintLayout
 * fails the cast.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A header: its ConstraintLayout root and the tv text view; getRoot returns the root.
 */
public final class TextHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tv;

    public TextHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id comes from com.teltavik.book.story.R, so the layout passed in must use that
            // tv id; because findChildViewById searches only below rootView, the root itself
            // cannot be the tv view.
            id = com.teltavik.book.story.R.id.tv;
            AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new TextHeaderBinding((ConstraintLayout) rootView, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
