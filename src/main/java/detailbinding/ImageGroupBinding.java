/*
 * Holds a group of views under a FrameLayout root: an AppCompatTextView, a second FrameLayout and
 * four image views. The constructor only stores what it is given and performs no lookups. The
 * caller must therefore pass views taken from the same inflated layout. getRoot returns frameOne,
 * the first FrameLayout.
 */
package detailbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ImageGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final AppCompatImageView imageOne;
    @NonNull
    public final AppCompatImageView imageTwo;
    @NonNull
    public final AppCompatImageView imageThree;
    @NonNull
    public final AppCompatImageView imageFour;

    public ImageGroupBinding(@NonNull FrameLayout frameOne, @NonNull AppCompatTextView textView,
            @NonNull FrameLayout frameTwo, @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageFour) {
        this.frameOne = frameOne;
        this.textView = textView;
        this.frameTwo = frameTwo;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // frameTwo is held only as a plain field and is never returned as the root.
        return frameOne;
    }
}
