/*
 * Groups a ConstraintLayout root with a RecyclerView, a PreloadSmartRefreshLayout, a Lottie
 * loading animation and an empty-state ConstraintLayout. The constructor stores all five, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.book.base.widget.PreloadSmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class HomeListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PreloadSmartRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    /**
     * rootView and emptyLayout are both ConstraintLayout and come first and last in the argument
     * list; swapping them compiles but makes getRoot return the empty-state layout.
     */
    public HomeListBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView loadingAnimation,
                           @NonNull RecyclerView recyclerView, @NonNull PreloadSmartRefreshLayout refreshLayout, @NonNull ConstraintLayout emptyLayout) {
        this.rootView = rootView;
        this.loadingAnimation = loadingAnimation;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
