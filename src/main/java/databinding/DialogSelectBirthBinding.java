/*
 * Holds the cancel and confirm buttons and the date picker of the birth dialog. inflate builds the
 * layout and hands the root to bind. bind nests one check per child, so a binding is built only
 * when all three exist; otherwise it falls through to a single throw.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.user.R;

/**
 * Binding for dialog_select_birth: cancel and confirm buttons above a date picker.
 */
public final class DialogSelectBirthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final DatePicker datePicker;

    private DialogSelectBirthBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confirm, @NonNull DatePicker datePicker) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectBirthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but attach is false; when attachToParent is true the
        // root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_select_birth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectBirthBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at the throw it holds the first id that was not
        // found: with cancel and confirm present but date_picker missing, the message names
        // date_picker.
        int id = R.id.cancel;
        TextView cancel = ViewBindings.findChildViewById(rootView, id);
        if (cancel != null) {
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm != null) {
                id = R.id.date_picker;
                DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
                if (datePicker != null) {
                    // The root must be a LinearLayout or this cast throws.
                    return new DialogSelectBirthBinding((LinearLayout) rootView, cancel, confirm, datePicker);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
