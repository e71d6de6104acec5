/*
 * Groups a ConstraintLayout root with a CommonSearchView, a CommonTabLayout and a ViewPager2. The
 * constructor stores each one, and getRoot returns the root.
 */
package storybinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavik.book.base.ui.tab.CommonTabLayout;
import com.teltavik.book.base.ui.title.CommonSearchView;

import androidx.viewbinding.ViewBinding;

public final class BookListContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonSearchView searchView;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each argument has its own type, so putting them in the wrong order is a compile error rather
     * than a view in the wrong field.
     */
    public BookListContentBinding(@NonNull ConstraintLayout rootView, @NonNull CommonSearchView searchView,
                            @NonNull CommonTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
