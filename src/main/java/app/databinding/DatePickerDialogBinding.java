/*
 * Holds a constraint-layout root with two text views and a date picker. There is no lookup code,
 * so the caller passes each view to the constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DatePickerDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * A platform DatePicker, unlike the two AppCompat text views beside it.
     */
    @NonNull
    public final DatePicker datePicker;

    public DatePickerDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull DatePicker datePicker
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
