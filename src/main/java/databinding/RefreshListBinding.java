package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonEmptyView;
import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonRetryView;
import com.teltavik.book.base.widget.PreloadSmartRefreshLayout;

/**
 * Binding whose top view is the CommonRecyclerView in list, not the refresh layout. It also keeps
 * the RecyclerView, empty, retry and progress views so callers can switch between loading, empty,
 * error and content states.
 */
public final class RefreshListBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final CommonRecyclerView list;

    /**
     * RecyclerView displaying the list items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * View to display when there is no data available.
     */
    @NonNull
    public final CommonEmptyView emptyView;

    /**
     * ProgressBar indicating that data is being loaded.
     */
    @NonNull
    public final ProgressBar progress;

    /**
     * PreloadSmartRefreshLayout of the list.
     */
    @NonNull
    public final PreloadSmartRefreshLayout refreshLayout;

    /**
     * View to display when a retry is necessary due to an error.
     */
    @NonNull
    public final CommonRetryView retryView;

    /**
     * Constructor for RefreshListBinding.
     * Initializes the RefreshListBinding with the provided views and layouts.
     *
     * @param list          list view.
     * @param emptyView     View to show when there is no data.
     * @param progress      ProgressBar indicating data loading.
     * @param recyclerView  RecyclerView displaying the list items.
     * @param refreshLayout PreloadSmartRefreshLayout of the list.
     * @param retryView     View to display on retry or error.
     */
    public RefreshListBinding(@NonNull CommonRecyclerView list, @NonNull CommonEmptyView emptyView, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView, @NonNull PreloadSmartRefreshLayout refreshLayout, @NonNull CommonRetryView retryView) {
        // The recyclerView parameter is stored apart from list, so callers reach the inner
        // RecyclerView without going through list. Arguments must follow this parameter order.
        this.list = list;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.progress = progress;
        this.refreshLayout = refreshLayout;
        this.retryView = retryView;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns list, so list is the view attached to a parent, even though refreshLayout is
        // also held.
        return list;
    }

}
