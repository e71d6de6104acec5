package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.user.me.MeUserView;

/**
 * Binds the user header; its root is the custom user view itself, not a plain layout.
 */
public final class MeUserHeaderBinding implements ViewBinding {

    @NonNull
    public final MeUserView userView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final LinearLayoutCompat statsLayout;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatImageView avatarIcon;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The first argument is also the root; there are three text views, given as name, count and
     * label in that order.
     */
    public MeUserHeaderBinding(
            @NonNull MeUserView userView,
            @NonNull AppCompatTextView nameText,
            @NonNull LinearLayoutCompat statsLayout,
            @NonNull AppCompatTextView countText,
            @NonNull AppCompatImageView avatarIcon,
            @NonNull AppCompatTextView labelText
    ) {
        this.userView = userView;
        this.nameText = nameText;
        this.statsLayout = statsLayout;
        this.countText = countText;
        this.avatarIcon = avatarIcon;
        this.labelText = labelText;
    }

    /**
     * Returns userView, so the user view is what gets attached when the binding is inflated into a
     * parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return userView;
    }

    @NonNull
    public static MeUserHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.user.R.id.user_name_tv;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.login_user_lc;
            LinearLayoutCompat statsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.id_tv;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.user_avatar_iv;
            AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_login;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            return new MeUserHeaderBinding((MeUserView) rootView, nameText, statsLayout, countText, avatarIcon, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
