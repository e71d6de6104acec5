/*
 * Binds the fragment_explore layout: an empty/error view, a Lottie loading animation, a retry
 * view, a tab strip, a top bar and a ViewPager2 under a ConstraintLayout root. inflate creates the
 * tree without attaching it, adds it to the parent only when asked, and passes it to bind. bind
 * finds the six children in a fixed order and throws, naming the first one missing.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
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

public final class ExploreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyView emptyErrorView;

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

    /** The Lottie loading animation: {@link #animationView}. */
    @NonNull
    public final LottieAnimationView progress;

    /** The tab strip, which scrolls sideways: {@link #tabLayout}. */
    @NonNull
    public final TabLayout scrollView;

    /**
     * Callers pass each view once; progress and scrollView are filled from those same arguments
     * rather than looked up again.
     */
    public ExploreBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEmptyView emptyErrorView,
                          @NonNull LottieAnimationView animationView, @NonNull CommonRetryView retryView,
                          @NonNull TabLayout tabLayout, @NonNull CommonTopBar topBar,
                          @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.emptyErrorView = emptyErrorView;
        this.animationView = animationView;
        this.retryView = retryView;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.viewPager = viewPager;
        this.progress = animationView;
        this.scrollView = tabLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout root because attach is false in this call. When
        // attachToParent is true, that root is then added to the parent by hand.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.fragment_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreBinding bind(@NonNull View rootView) {
        // Each lookup sets id before searching, so after a break id names the view that was
        // missing. Views later in the order are never searched.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.empty_error_view;
            CommonEmptyView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
            if (emptyErrorView == null) {
                break missingId;
            }

            // This id comes from the reader package's R class, while the other five ids come from
            // the story package.
            id = com.teltavik.book.reader.R.id.loading_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.retry_view;
            CommonRetryView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The view pager is checked last, so it is reported missing only when the five views
            // before it were all found.
            id = com.teltavik.book.story.R.id.view_pager2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This cast succeeds only when the root is a ConstraintLayout.
            return new ExploreBinding((ConstraintLayout) rootView, emptyErrorView, animationView, retryView, tabLayout, topBar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
