/*
 * Binds the layout that holds an ad in the middle of a list. bind finds a single child view and
 * turns it into a nested AdContentBinding. It then pairs that binding with the ConstraintLayout
 * root. inflate creates the tree and always finishes through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.AdContentBinding;

/**
 * Wraps a ConstraintLayout root and a nested AdContentBinding, which is a binding object rather
 * than a view.
 */
public final class ItemBookMiddleAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdContentBinding bookMiddleAd;

    public ItemBookMiddleAdBinding(@NonNull ConstraintLayout rootView, @NonNull AdContentBinding bookMiddleAd) {
        this.rootView = rootView;
        this.bookMiddleAd = bookMiddleAd;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookMiddleAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns this layout's root; the parent only provides layout
        // parameters.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_middle_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookMiddleAdBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The child is looked up as a plain View. Only its presence is checked here, and
            // building the nested binding is left to AdContentBinding.bind.
            id = com.teltavik.book.story.R.id.book_middle_ad;
            View bookMiddleAdView = ViewBindings.findChildViewById(rootView, id);
            if (bookMiddleAdView == null) {
                break missingId;
            }
            // Any further checks happen inside AdContentBinding.bind, so a failure there comes
            // from the nested layout and not from this method's missing-id path.
            AdContentBinding bookMiddleAd = AdContentBinding.bind(bookMiddleAdView);

            // The cast requires this layout's top view to be a ConstraintLayout; any other type
            // throws ClassCastException.
            return new ItemBookMiddleAdBinding((ConstraintLayout) rootView, bookMiddleAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
