/*
 * Selects the tab at a fixed index in the home tabs' TabLayout when run, so the selection can be
 * posted as a Runnable.
 */
package com.teltavik.book.main;

import app.main.layout.HomeTabsBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectRunnable implements Runnable {

    public final int tabIndex;
    public final HomeTabsBinding getOwner;

    public TabSelectRunnable(HomeTabsBinding homeTabsBinding, int i) {
        this.getOwner = homeTabsBinding;
        this.tabIndex = i;
    }

    @Override
    public final void run() {
        HomeTabsBinding homeTabsBinding = this.getOwner;
        TabLayout tabLayout = homeTabsBinding.tabLayout;
        // The index is not checked here; getTabAt returns null when it is out of range.
        tabLayout.selectTab(tabLayout.getTabAt(this.tabIndex), true);
    }
}
