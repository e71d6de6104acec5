package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.teltavik.book.base.ui.CommonEmptyView;
import com.teltavik.book.base.ui.CommonRetryView;
import com.teltavik.book.base.ui.CommonTopBar;

/**
 * Explore screen: top bar, TabLayout and ViewPager2, plus empty, retry and Lottie animation views,
 * all in the same ConstraintLayout root.
 */
public final class ExploreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CommonRetryView retryView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Seven views of different types are passed in declaration order. Nothing checks them beyond
     * the static types.
     */
    public ExploreBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEmptyView emptyView,
                          @NonNull LottieAnimationView animationView, @NonNull CommonRetryView retryView,
                          @NonNull TabLayout tabLayout, @NonNull CommonTopBar topBar,
                          @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.animationView = animationView;
        this.retryView = retryView;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
