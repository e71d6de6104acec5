/*
 * Groups a ShadowLayout root with an icon image and title and subtitle text views. The constructor
 * stores all four, and getRoot returns the ShadowLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lihang.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class ShadowCardBinding implements ViewBinding {

    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText are adjacent arguments of the same type, so swapping them
     * compiles and shows each text in the other view.
     */
    public ShadowCardBinding(@NonNull ShadowLayout rootView, @NonNull AppCompatImageView iconImage,
                             @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
