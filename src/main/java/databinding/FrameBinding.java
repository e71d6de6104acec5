/*
 * Pairs a ConstraintLayout root with a FrameLayout, both stored exactly as passed to the
 * constructor. Callers reach the frame through containerFrame and attach the layout through
 * getRoot, which returns rootLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout containerFrame;

    public FrameBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout containerFrame) {
        this.rootLayout = rootLayout;
        this.containerFrame = containerFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
