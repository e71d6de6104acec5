/*
 * Binds a custom user view and five children inside it: a name text, a linear container, an id
 * text, an avatar image and a login text. bind is the only way in, since there is no inflate, so
 * the caller already holds the root; getRoot returns that custom view. The five lookups run in a
 * fixed order, and the first missing one ends the search with a NullPointerException naming its
 * id.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.user.me.MeUserView;

public final class MeUserHeaderBinding implements ViewBinding {

    @NonNull
    public final MeUserView userView;

    @NonNull
    public final AppCompatTextView userNameTv;

    @NonNull
    public final LinearLayoutCompat loginUserLc;

    @NonNull
    public final AppCompatTextView idTv;

    @NonNull
    public final AppCompatImageView userAvatarIv;

    @NonNull
    public final AppCompatTextView tvLogin;

    public MeUserHeaderBinding(
            @NonNull MeUserView userView,
            @NonNull AppCompatTextView userNameTv,
            @NonNull LinearLayoutCompat loginUserLc,
            @NonNull AppCompatTextView idTv,
            @NonNull AppCompatImageView userAvatarIv,
            @NonNull AppCompatTextView tvLogin
    ) {
        this.userView = userView;
        this.userNameTv = userNameTv;
        this.loginUserLc = loginUserLc;
        this.idTv = idTv;
        this.userAvatarIv = userAvatarIv;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return userView;
    }

    @NonNull
    public static MeUserHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Because id is overwritten before each lookup, a failure at the avatar step reports the
        // avatar id even though the three earlier views were found.
        missingId:
        {
            id = com.teltavik.book.user.R.id.user_name_tv;
            AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.login_user_lc;
            LinearLayoutCompat loginUserLc = ViewBindings.findChildViewById(rootView, id);
            if (loginUserLc == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.id_tv;
            AppCompatTextView idTv = ViewBindings.findChildViewById(rootView, id);
            if (idTv == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.user_avatar_iv;
            AppCompatImageView userAvatarIv = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarIv == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_login;
            AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            // The root must itself be a MeUserView or this cast throws ClassCastException; the
            // five children are searched beneath it, never matched against the root.
            return new MeUserHeaderBinding((MeUserView) rootView, userNameTv, loginUserLc, idTv, userAvatarIv, tvLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
