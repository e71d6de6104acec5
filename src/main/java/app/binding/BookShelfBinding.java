/*
 * Binds the fragment_tab_bookshelf layout to typed fields. inflate builds the view tree
 * unattached, adds it to the parent only when asked, and hands the root to bind. bind finds five
 * required children by id in a fixed order and wraps the select_cl subtree in its own
 * SelectBarBinding before constructing the binding. A missing child stops the lookups and raises
 * an exception naming that child's resource id.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.base.ui.login.LoginBannerView;

public final class BookShelfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final LoginBannerView bannerView;

    /**
     * A nested binding over the select_cl subtree, built by SelectBarBinding.bind rather than held
     * as a plain view.
     */
    @NonNull
    public final SelectBarBinding selectBar;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final LinearLayoutCompat tabBar;

    /** The list with its refresh layout: {@link #recyclerView}. */
    @NonNull
    public final CommonRecyclerView refreshLayout;

    /** The top bar: {@link #topBar}. */
    @NonNull
    public final CommonTopBar toolbar;

    /**
     * The two alias fields are filled from the same arguments as recyclerView and topBar. A change
     * made through either name therefore lands on one view.
     */
    public BookShelfBinding(@NonNull ConstraintLayout rootView, @NonNull CommonRecyclerView recyclerView,
                            @NonNull LoginBannerView bannerView, @NonNull SelectBarBinding selectBar,
                            @NonNull CommonTopBar topBar, @NonNull LinearLayoutCompat tabBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.bannerView = bannerView;
        this.selectBar = selectBar;
        this.topBar = topBar;
        this.refreshLayout = recyclerView;
        this.toolbar = topBar;
        this.tabBar = tabBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The call always passes false, so the inflater returns the layout root itself rather than
        // the parent. Attaching is then done by hand when requested.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.fragment_tab_bookshelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookShelfBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. A failed lookup breaks out with id still on that
        // view, so the error names the first missing child. For example, a missing
        // login_banner_view is reported even though common_recycler_view was found.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.common_recycler_view;
            CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.login_banner_view;
            LoginBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.select_cl;
            View selectBarView = ViewBindings.findChildViewById(rootView, id);
            if (selectBarView == null) {
                break missingId;
            }
            // Reached only after select_cl was found, so the nested bind always gets a non-null
            // view.
            SelectBarBinding selectBar = SelectBarBinding.bind(selectBarView);

            id = com.teltavik.book.story.R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.tab_layout;
            LinearLayoutCompat tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type ends
            // in a ClassCastException here.
            return new BookShelfBinding((ConstraintLayout) rootView, recyclerView, bannerView, selectBar, topBar, tabBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
