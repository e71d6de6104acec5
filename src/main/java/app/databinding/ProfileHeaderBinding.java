package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.user.me.MeUserView;

/**
 * Composes two nested bindings with a user view; the nested bindings keep their own roots, which
 * sit under this rootLayout.
 */
public final class ProfileHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProfileMenuBinding profileSection;

    @NonNull
    public final TwoImageBinding statsSection;

    @NonNull
    public final MeUserView userView;

    /**
     * Nested bindings are taken whole, so their child views are reached through profileSection and
     * statsSection.
     */
    public ProfileHeaderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ProfileMenuBinding profileSection,
            @NonNull TwoImageBinding statsSection,
            @NonNull MeUserView userView
    ) {
        this.rootLayout = rootLayout;
        this.profileSection = profileSection;
        this.statsSection = statsSection;
        this.userView = userView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
