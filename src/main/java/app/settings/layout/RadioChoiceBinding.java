/*
 * Binds a screen with a bottom button, a radio group and a top bar under a ConstraintLayout root.
 * inflate builds the tree from the report layout, adds it to the parent only when asked, and hands
 * the root to bind. bind finds the three children by id in order and throws naming the first
 * absent one.
 */
package app.settings.layout;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonTopBar;

public final class RadioChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final CommonTopBar topBar;

    @Override
    @NonNull
    public final View getRoot(){return rootView;}

     public RadioChoiceBinding(@NonNull ConstraintLayout rootView,@NonNull Button saveButton,
                              @NonNull RadioGroup optionGroup, @NonNull CommonTopBar topBar){
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.optionGroup = optionGroup;
        this.topBar = topBar;
     }

    @NonNull
    public static RadioChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply the root's LayoutParams
        // while the returned view stays the inflated root. When attachToParent is true, the parent
        // must be non-null for the addView call below.
        View root = inflater.inflate(com.teltavik.book.setting.R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioChoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The save button field comes from the id bottom_btn and the option group from
            // radio_group.
            id = com.teltavik.book.setting.R.id.bottom_btn;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = com.teltavik.book.setting.R.id.radio_group;
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = com.teltavik.book.setting.R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout makes this cast throw
            // ClassCastException.
            return new RadioChoiceBinding((ConstraintLayout) rootView, saveButton, optionGroup, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
