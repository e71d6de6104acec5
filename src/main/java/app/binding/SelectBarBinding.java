/*
 * bind wraps an inflated bar whose ConstraintLayout root holds a delete button and a select-all
 * button. It looks them up in that order and throws with the failing id's name if either is
 * missing. The constructor stores both, with selectAllText as a second name for the select-all
 * view, and getRoot returns the root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.story.R;

import androidx.viewbinding.ViewBinding;

public final class SelectBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView deleteBtn;

    @NonNull
    public final AppCompatTextView selectAllBtn;

    /** The select-all button: {@link #selectAllBtn}. */
    @NonNull
    public final AppCompatTextView selectAllText;

    public SelectBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView deleteBtn,
                            @NonNull AppCompatTextView selectAllBtn) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.selectAllBtn = selectAllBtn;
        // selectAllText gets the same object as selectAllBtn, so no separate view backs it and
        // bind looks up only two ids.
        this.selectAllText = selectAllBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectBarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.delete_btn;
            AppCompatTextView deleteBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            // id is set before each lookup, so a missing select_all_btn leaves id at
            // R.id.select_all_btn and the message names that view.
            id = R.id.select_all_btn;
            AppCompatTextView selectAllBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectAllBtn == null) {
                break missingId;
            }

            return new SelectBarBinding((ConstraintLayout) rootView, deleteBtn, selectAllBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
