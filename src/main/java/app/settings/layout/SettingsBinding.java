package app.settings.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRow;
import com.teltavik.book.base.ui.CommonTopBar;

/**
 * Binding for the settings screen: three CommonRow entries, a logout image, a divider and a top
 * bar.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonRow userItem;

    @NonNull
    public final CommonRow privacyItem;

    @NonNull
    public final CommonRow disclaimerItem;

    @NonNull
    public final  AppCompatImageView logoutView;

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
     * userItem, privacyItem and disclaimerItem all share the CommonRow type, so their order in the
     * call decides which row each field names; a swap still compiles.
     */
    public SettingsBinding(
            @NonNull ConstraintLayout rootView, @NonNull CommonRow userItem,
            @NonNull CommonRow privacyItem, @NonNull CommonRow disclaimerItem,
            @NonNull  AppCompatImageView logoutView,
            @NonNull View divider,@NonNull CommonTopBar topBar) {
        this.rootView = rootView;
        this.userItem = userItem;
        this.privacyItem = privacyItem;
        this.disclaimerItem = disclaimerItem;
        this.logoutView = logoutView;
        this.divider = divider;
        this.topBar = topBar;
    }

}
