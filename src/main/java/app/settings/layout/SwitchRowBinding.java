/*
 * Binds a row made of a switch, a label text and a divider under a ConstraintLayout root. bind
 * looks up the three children by id in a fixed order. If all are found it builds the holder;
 * otherwise it converts the first missing id into its resource name and throws.
 */
package app.settings.layout;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final View viewDivider;

    @Override
    @NonNull
    public final View getRoot(){
        return rootView;
    }

    public SwitchRowBinding(@NonNull  ConstraintLayout rootView,
                            @NonNull SwitchCompat toggle,
                            @NonNull AppCompatTextView labelText,
                            @NonNull  View viewDivider){
        this.rootView = rootView;
        this.toggle = toggle;
        this.labelText = labelText;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.setting.R.id.switch_item;
            SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // The label's id is read from a different R class than the switch and divider ids, but
            // the lookup still searches the same rootView.
            id = com.teltavik.book.user.R.id.tv_title;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = com.teltavik.book.setting.R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast, and toggle, labelText and
            // viewDivider go in the constructor's order.
            return new SwitchRowBinding((ConstraintLayout) rootView, toggle, labelText, viewDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
