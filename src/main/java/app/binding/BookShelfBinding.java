package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.base.ui.login.LoginBannerView;

/**
 * Bookshelf screen: top bar, login banner, tab bar, list and a nested select bar, under one
 * ConstraintLayout root.
 */
public final class BookShelfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final LoginBannerView bannerView;

    /**
     * selectBar is a nested binding. Its views are reached through its fields, not through this
     * binding.
     */
    @NonNull
    public final SelectBarBinding selectBar;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final LinearLayoutCompat tabBar;

    /**
     * Six arguments in field order. recyclerView and bannerView come before selectBar.
     */
    public BookShelfBinding(@NonNull ConstraintLayout rootView, @NonNull CommonRecyclerView recyclerView,
                            @NonNull LoginBannerView bannerView, @NonNull SelectBarBinding selectBar,
                            @NonNull CommonTopBar topBar, @NonNull LinearLayoutCompat tabBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.bannerView = bannerView;
        this.selectBar = selectBar;
        this.topBar = topBar;
        this.tabBar = tabBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
