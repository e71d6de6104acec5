/*
 * Holds a settings page's views under a ConstraintLayout root: three CommonRow rows, an arrow
 * image, a divider and a CommonTopBar. Only the constructor assigns the fields, so the caller
 * finds each view and passes them in its parameter order. getRoot returns the root, and the other
 * fields are read directly since all are public and final.
 */
package app.settings.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRow;
import com.teltavik.book.base.ui.CommonTopBar;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonRow firstRow;

    @NonNull
    public final CommonRow secondRow;

    @NonNull
    public final CommonRow thirdRow;

    @NonNull
    public final  AppCompatImageView arrowImage;

    /**
     * divider takes a plain View, so it gets no type check beyond being a view.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CommonTopBar topBar;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    /**
     * firstRow, secondRow and thirdRow all share the CommonRow type, so their order in the
     * call decides which row each field names; a swap still compiles.
     */
    public SettingsBinding(
            @NonNull ConstraintLayout rootView, @NonNull CommonRow firstRow,
            @NonNull CommonRow secondRow, @NonNull CommonRow thirdRow,
            @NonNull  AppCompatImageView arrowImage,
            @NonNull View divider,@NonNull CommonTopBar topBar) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.arrowImage = arrowImage;
        this.divider = divider;
        this.topBar = topBar;
    }

}
