package app.settings.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.setting.ui.CommonSwitch;

/**
 * Binding for reading preferences: three CommonSwitch toggles, each with its own ConstraintLayout
 * row, plus titles and a top bar.
 */
public final class PreferenceSwitchesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final CommonSwitch autoControlToggle;
    @NonNull
    public final ConstraintLayout autoControlLayout;

    @NonNull
    public final  CommonSwitch landscapeToggle;

    @NonNull
    public final CommonSwitch boldToggle;
    @NonNull
    public final ConstraintLayout landscapeLayout;

    @NonNull
    public final ConstraintLayout boldLayout;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final AppCompatTextView readSettingsDescriptionView;

    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    /**
     * The switches are passed before their layouts, and landscape and bold come in the order
     * toggle, toggle, layout, layout. Same-typed arguments mean a misordered call compiles, so
     * pair each toggle with its layout carefully.
     */
    public PreferenceSwitchesBinding(@NonNull ConstraintLayout rootView,@NonNull AppCompatTextView titleView,
                                     @NonNull CommonSwitch autoControlToggle,@NonNull ConstraintLayout autoControlLayout,
                                     @NonNull CommonSwitch landscapeToggle, @NonNull CommonSwitch boldToggle,
                                     @NonNull ConstraintLayout landscapeLayout, @NonNull ConstraintLayout boldLayout,
                                     @NonNull CommonTopBar topBar,@NonNull AppCompatTextView readSettingsDescriptionView){
        this.rootView = rootView;
        this.titleView = titleView;
        this.autoControlToggle = autoControlToggle;
        this.autoControlLayout = autoControlLayout;
        this.landscapeToggle = landscapeToggle;
        this.boldToggle = boldToggle;
        this.landscapeLayout = landscapeLayout;
        this.boldLayout = boldLayout;
        this.topBar = topBar;
        this.readSettingsDescriptionView = readSettingsDescriptionView;
    }
}
