/*
 * Inflates or binds the top stories category list and hands out its five required child views.
 * bind looks each view up under the root in a fixed order. If one is absent, it stops at the first
 * missing view and throws with that view's resource name. inflate adds the root to parent only
 * when asked, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The top stories category list (fragment_top_stories_category_list): top bar, refreshable list,
 * loading animation and retry view.
 */
public final class TopStoriesCategoryBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View topBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LottieAnimationView progress;

    @NonNull
    public final View retry;

    /**
     * The constructor is public, so a binding can also be built from views already at hand,
     * without the lookups in bind.
     */
    public TopStoriesCategoryBinding(@NonNull View rootView, @NonNull View topBar, @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView progress, @NonNull View retry) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.retry = retry;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopStoriesCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.fragment_top_stories_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopStoriesCategoryBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so when the block is left early it names the view that
        // was not found.
        int id;
        // Each break leaves this labelled block and falls through to the throw below; only a full
        // set of views reaches the return.
        missingId:
        {
            id = com.teltavik.book.story.R.id.top_bar;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null instead of throwing when nothing matches.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.progress;
            LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.retry;
            View retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            return new TopStoriesCategoryBinding(rootView, topBar, refreshLayout, recyclerView, progress, retry);
        }
        // getResourceName turns the id into package:id/name, so a layout without retry fails with
        // a message ending in id/retry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
