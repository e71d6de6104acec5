/*
 * Wraps a constraint-layout root and four child views found by id. bind checks them in a fixed
 * order (confirm, cancel, frame, top bar) and stops at the first one missing, so an instance is
 * only built when all four exist and no field is ever null.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a constraint root with two text views, a frame for extra content and a plain top bar view.
 */
public final class ConstraintTextFrameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView confirmTv;

    @NonNull
    public final AppCompatTextView cancelTv;

    @NonNull
    public final FrameLayout flCrop;

    /**
     * Kept as a plain View, so a view of any type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View topBar;

    public ConstraintTextFrameBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView confirmTv,
            @NonNull AppCompatTextView cancelTv,
            @NonNull FrameLayout flCrop,
            @NonNull View topBar
    ) {
        this.rootLayout = rootLayout;
        this.confirmTv = confirmTv;
        this.cancelTv = cancelTv;
        this.flCrop = flCrop;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintTextFrameBinding bind(@NonNull View rootView) {
        int id;
        // Each step overwrites id before its lookup, so a null result leaves id naming that view.
        // For example, if the confirm and cancel views exist but the frame does not, the message
        // names the frame id.
        missingId:
        {
            id = com.teltavik.book.user.R.id.confirm_tv;
            AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.cancel_tv;
            AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.fl_crop;
            FrameLayout flCrop = ViewBindings.findChildViewById(rootView, id);
            if (flCrop == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ConstraintTextFrameBinding((ConstraintLayout) rootView, confirmTv, cancelTv, flCrop, topBar);
        }
        // getResourceName throws Resources.NotFoundException for an id that is not a known
        // resource, which would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
