/*
 * Gives typed access to the item_empty_message layout. inflate builds the view tree from the user
 * module's resources and hands the root to bind. bind looks up the single CommonEmptyView child by
 * id and wraps it together with the root. If the layout lacks that child, bind throws a
 * NullPointerException naming the id, so a broken layout fails at bind time rather than at first
 * use.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonEmptyView;

/**
 * Wraps one empty-state view in a constraint root.
 */
public final class ItemEmptyMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonEmptyView emptyErrorView;

    /**
     * getRoot returns the root layout, not emptyErrorView.
     */
    public ItemEmptyMessageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CommonEmptyView emptyErrorView
    ) {
        this.rootLayout = rootLayout;
        this.emptyErrorView = emptyErrorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemEmptyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from parent.
        // Attaching is done separately below, so when attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.item_empty_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.user.R.id.empty_error_view;
            CommonEmptyView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
            if (emptyErrorView == null) {
                break missingId;
            }

            return new ItemEmptyMessageBinding((ConstraintLayout) rootView, emptyErrorView);
        }
        // This is reached only after a break. id still holds the id of the view that was not
        // found, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
