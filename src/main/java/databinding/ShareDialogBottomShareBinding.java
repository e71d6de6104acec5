/*
 * Binds the share dialog's bottom sheet from the base module's resources: bind takes an existing
 * root, finds the cancel button and then the RecyclerView of channels, and casts the root to
 * ConstraintLayout. There is no inflate, so callers supply a view that is already built.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

/**
 * Binding for share_dialog_bottom_share: the grid of share channels and the cancel button.
 */
public final class ShareDialogBottomShareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final RecyclerView rvItems;

    public ShareDialogBottomShareBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView btnCancel,
            @NonNull RecyclerView rvItems) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.rvItems = rvItems;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Fails with the name of the first required child that is missing.
     */
    @NonNull
    public static ShareDialogBottomShareBinding bind(@NonNull View rootView) {
        // id starts at btn_cancel and moves to rv_items only after the cancel button is found, so
        // the throw reads the id of the lookup that failed.
        int id = R.id.btn_cancel;
        AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.rv_items;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems != null) {
                // The ConstraintLayout cast runs only once both children exist.
                return new ShareDialogBottomShareBinding((ConstraintLayout) rootView, btnCancel, rvItems);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
