/*
 * Groups a tab strip, a top bar, a divider and a ViewPager2 under a ConstraintLayout root. There
 * is no inflate or bind method, so each view arrives ready-made through the constructor. getRoot
 * returns the outer layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.base.ui.tab.CommonTabLayout;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * divider is typed as a plain View, so a view of any class can fill it.
     */
    public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTabLayout tabLayout,
                           @NonNull CommonTopBar topBar, @NonNull View divider,
                           @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
