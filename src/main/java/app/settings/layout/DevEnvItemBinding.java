/*
 * Binds one EnvItemView to its icon image and label text so the row's parts can be reached through
 * fields; getRoot returns the EnvItemView itself. The caller builds it through the constructor,
 * passing the root, the icon and the label.
 */
package app.settings.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.setting.dev.EnvItemView;

public final class DevEnvItemBinding implements ViewBinding {
    @NonNull
    public final EnvItemView rootView;

    @Override
    @NonNull
    public final View getRoot() {return rootView;}

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelView;

    public DevEnvItemBinding( @NonNull EnvItemView rootView,@NonNull AppCompatImageView iconView,
                              @NonNull AppCompatTextView labelView){
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

}
