package app.settings.layout;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one row with a SwitchCompat, a label and a divider.
 */
public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final View divider;

    @Override
    @NonNull
    public final View getRoot(){
        return rootView;
    }

    /**
     * Each view is stored exactly as passed in; the constructor does not check for null.
     */
    public SwitchRowBinding(@NonNull  ConstraintLayout rootView,
                            @NonNull SwitchCompat switchView,
                            @NonNull AppCompatTextView labelView,
                            @NonNull  View divider){
        this.rootView = rootView;
        this.switchView = switchView;
        this.labelView = labelView;
        this.divider = divider;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.setting.R.id.switch_item;
            SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_title;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = com.teltavik.book.setting.R.id.view_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new SwitchRowBinding((ConstraintLayout) rootView, switchView, labelView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
