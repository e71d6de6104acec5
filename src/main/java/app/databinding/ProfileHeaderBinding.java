/*
 * Binds a profile page whose constraint-layout root holds two nested bound sections and a user
 * view. bind finds each section's root by id and hands it to that section's own bind, so the
 * nested bindings wrap views already in this tree instead of inflating new ones. inflate follows
 * the usual path: inflate detached, attach if asked, then bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.user.me.MeUserView;

public final class ProfileHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A nested binding whose root is the child found by the main-layout id.
     */
    @NonNull
    public final ProfileMenuBinding profileSection;

    /**
     * A nested binding whose root is the child found by the top-bar id.
     */
    @NonNull
    public final TwoImageBinding statsSection;

    @NonNull
    public final MeUserView userView;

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

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because the root is added by hand
        // after inflation.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.fragment_tab_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.user.R.id.main_layout;
            View profileSectionView = ViewBindings.findChildViewById(rootView, id);
            if (profileSectionView == null) {
                break missingId;
            }
            // This nested bind runs before the next lookup, so a view missing inside the section
            // throws from there with its own id, before the top bar or the user view is checked.
            ProfileMenuBinding profileSection = ProfileMenuBinding.bind(profileSectionView);

            id = com.teltavik.book.user.R.id.top_bar;
            View statsSectionView = ViewBindings.findChildViewById(rootView, id);
            if (statsSectionView == null) {
                break missingId;
            }
            // Same as above: a missing image inside this section throws from the nested bind, not
            // through the break below.
            TwoImageBinding statsSection = TwoImageBinding.bind(statsSectionView);

            id = com.teltavik.book.user.R.id.user_view;
            MeUserView userView = ViewBindings.findChildViewById(rootView, id);
            if (userView == null) {
                break missingId;
            }

            // All three parts exist here; a root of another type makes the cast throw
            // ClassCastException.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, profileSection, statsSection, userView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
