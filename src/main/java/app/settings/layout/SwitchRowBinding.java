package app.settings.layout;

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

}
