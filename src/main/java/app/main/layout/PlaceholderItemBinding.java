/*
 * Wraps the ConstraintLayout root of a placeholder item so it can be returned through getRoot. The
 * constructor also asks for a cover image and a label text, so callers must still supply both.
 */
package app.main.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlaceholderItemBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {return rootView;}

    // Only the root view is kept; the child views are not stored.
    public PlaceholderItemBinding(@NonNull ConstraintLayout rootView,@NonNull AppCompatImageView coverView, @NonNull AppCompatTextView labelView) {
        this.rootView = rootView;
    }

}
