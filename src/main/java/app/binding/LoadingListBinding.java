/*
 * Groups a ConstraintLayout root with a ScrollRecyclerView, a Lottie loading animation and a
 * LinearLayoutCompat empty container. The constructor stores all four, and getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.book.base.widget.ScrollRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LoadingListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScrollRecyclerView recyclerView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LinearLayoutCompat emptyContainer;

    /**
     * Each argument has a distinct type, so a call with the views in the wrong order fails to
     * compile instead of binding the wrong view.
     */
    public LoadingListBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollRecyclerView recyclerView,
                              @NonNull LottieAnimationView loadingAnimation, @NonNull LinearLayoutCompat emptyContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loadingAnimation = loadingAnimation;
        this.emptyContainer = emptyContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
