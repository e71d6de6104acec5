package app.main.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teltavik.book.main.ContinueReadView;

/**
 * Binding for the tab screen: a tab bar holding the continue-read view, a divider, the tabs and a
 * ViewPager2 for the pages.
 */
public final class HomeTabsBinding implements ViewBinding{

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout tabBarLayout;
    @NonNull
    public final ContinueReadView continueReadView;
    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Arguments are stored in the same order they are passed; swapping the two ConstraintLayout
     * arguments would compile but bind the wrong views.
     */
    public HomeTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout tabBarLayout,
                           @NonNull ContinueReadView continueReadView, @NonNull View divider,
                           @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabBarLayout = tabBarLayout;
        this.continueReadView = continueReadView;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
