package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRow;

/**
 * Binds the profile menu: header icon and title, seven rows, two sub-layouts and three info texts.
 */
public final class ProfileMenuBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CommonRow rowItem1;

    @NonNull
    public final CommonRow rowItem2;

    @NonNull
    public final CommonRow rowItem3;

    @NonNull
    public final CommonRow rowItem4;

    @NonNull
    public final CommonRow rowItem5;

    @NonNull
    public final CommonRow rowItem6;

    @NonNull
    public final CommonRow rowItem7;

    @NonNull
    public final ConstraintLayout sectionLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView versionText;

    /**
     * Fifteen arguments with repeated types: seven CommonRow arguments numbered in order, three
     * constraint layouts (root, section, bottom) and four text views (title, name, detail,
     * version). A swap among same-typed arguments compiles silently, so keep this order when
     * calling.
     */
    public ProfileMenuBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText,
            @NonNull CommonRow rowItem1,
            @NonNull CommonRow rowItem2,
            @NonNull CommonRow rowItem3,
            @NonNull CommonRow rowItem4,
            @NonNull CommonRow rowItem5,
            @NonNull CommonRow rowItem6,
            @NonNull CommonRow rowItem7,
            @NonNull ConstraintLayout sectionLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView detailText,
            @NonNull AppCompatTextView versionText
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.rowItem1 = rowItem1;
        this.rowItem2 = rowItem2;
        this.rowItem3 = rowItem3;
        this.rowItem4 = rowItem4;
        this.rowItem5 = rowItem5;
        this.rowItem6 = rowItem6;
        this.rowItem7 = rowItem7;
        this.sectionLayout = sectionLayout;
        this.bottomLayout = bottomLayout;
        this.nameText = nameText;
        this.detailText = detailText;
        this.versionText = versionText;
    }

    /**
     * Returns the outer layout, not sectionLayout or bottomLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
