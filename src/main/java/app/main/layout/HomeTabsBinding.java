/*
 * Binds the main content layout: a root ConstraintLayout holding a tab bar layout, a
 * ContinueReadView, a divider, a TabLayout and a ViewPager2. inflate builds the view tree without
 * attaching it, optionally adds it to the parent, then hands the root to bind. bind looks up each
 * child by id and throws if any is absent.
 */
package app.main.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teltavik.book.main.ContinueReadView;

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

    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is false so that parent, when given, only supplies layout params for the
        // root. The add happens separately below, which keeps root as the inflated view rather
        // than the parent.
        View root = inflater.inflate(com.teltavik.book.R.layout.fragment_main_content, parent, false);
        // With attachToParent true the parent must not be null, as addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTabsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The tab bar field is taken from the id bottom_lc. The lookups run in this fixed
            // order, so if several views are absent the message names only the first.
            id = com.teltavik.book.R.id.bottom_lc;
            ConstraintLayout tabBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabBarLayout == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.continue_read_view;
            ContinueReadView continueReadView = ViewBindings.findChildViewById(rootView, id);
            if (continueReadView == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.tl_tab;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = com.teltavik.book.R.id.vp_content;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for the cast, and the arguments must run tab
            // bar, continue view, divider, tab layout, pager to match the constructor.
            return new HomeTabsBinding((ConstraintLayout) rootView, tabBarLayout, continueReadView, divider,
                    tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
