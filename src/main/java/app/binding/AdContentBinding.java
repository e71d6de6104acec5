/*
 * Binds layout_book_native_ad, whose ConstraintLayout root holds a TemplateView with id ads.
 * inflate creates the view and adds it to parent when asked. It then hands the view to bind, which
 * finds the ad view and either builds the binding or throws with the resource name of the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.ads.nativetemplates.TemplateView;

public final class AdContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TemplateView ads;

    public AdContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull TemplateView ads) {
        this.rootLayout = rootLayout;
        this.ads = ads;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AdContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent only lends its layout params; attaching happens
        // through the explicit addView below when attachToParent is true.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_book_native_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdContentBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the throw after it, while success
        // returns from inside, so the code after the block runs only when the view is missing.
        missingId:
        {
            id = com.teltavik.book.story.R.id.ads;
            TemplateView ads = ViewBindings.findChildViewById(rootView, id);
            if (ads == null) {
                break missingId;
            }

            return new AdContentBinding((ConstraintLayout) rootView, ads);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
