/*
 * Holds a ConstraintLayout root and three EnvItemView rows named for type, login URL and version.
 * Only the constructor fills the fields, so callers must locate each row and pass them in that
 * order. All three share a type, so a swap compiles and mislabels the rows.
 */
package app.settings.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.setting.dev.EnvItemView;

public final class DevEnvBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public final EnvItemView typeItemView;
    @NonNull
    public final EnvItemView loginUrlView;
    @NonNull
    public final EnvItemView versionItemView;

    public DevEnvBinding(@NonNull ConstraintLayout rootView,
                         @NonNull EnvItemView typeItemView,@NonNull EnvItemView loginUrlView,
                         @NonNull EnvItemView versionItemView){
        this.rootView = rootView;
        this.typeItemView = typeItemView;
        this.loginUrlView = loginUrlView;
        this.versionItemView = versionItemView;
    }

}
