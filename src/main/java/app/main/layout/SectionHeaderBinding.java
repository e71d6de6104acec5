package app.main.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a LinearLayout holding one text label.
 */
public final class SectionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView labelView;

    @Override
    @NonNull
    public final View getRoot() {return rootView;}


    /**
     * Both views are stored as given, with no checks.
     */
    public SectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

}
