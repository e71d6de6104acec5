/*
 * Holds a ShimmerFrameLayout root with five plain View blocks and a LinearLayout. The constructor
 * stores each one, and getRoot returns the shimmer layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ShimmerLoadingBinding implements ViewBinding {

    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public final View block1;

    @NonNull
    public final View block2;

    @NonNull
    public final View block3;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View block4;

    @NonNull
    public final View block5;

    /**
     * The LinearLayout sits between block3 and block4 in the argument list, and the five blocks
     * share the View type, so only their order ties each view to its numbered field.
     */
    public ShimmerLoadingBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View block1, @NonNull View block2,
                                 @NonNull View block3, @NonNull LinearLayout container, @NonNull View block4, @NonNull View block5) {
        this.rootView = rootView;
        this.block1 = block1;
        this.block2 = block2;
        this.block3 = block3;
        this.container = container;
        this.block4 = block4;
        this.block5 = block5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
