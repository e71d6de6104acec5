/*
 * Wraps a pull-to-refresh list with three status views: progress, retry and empty. The owner
 * supplies the adapter and the onRefresh and onLoadMore callbacks, which the pull gestures and the
 * retry button trigger. When a request ends, the owner reports back through updateState,
 * finishLoad or applyLoadState. These stop the spinners and choose which status view shows, but
 * only after hasFillData is set. The empty view's icon, text and button come from the empty*
 * fields at the moment it is shown.
 */
package com.teltavik.book.base.ui

import androidx.viewbinding.ViewBindings
import multitype.MultiTypeAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.R
import com.teltavik.book.base.widget.PreloadSmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evdetro.framework.core.utils.setThrottleClickListener
import databinding.RefreshListBinding
import views.hide
import views.show

class CommonRecyclerView : ConstraintLayout {

    val binding: RefreshListBinding
    val recyclerView: RecyclerView

    /**
     * XML constructor; DEFAULT_FLAGS is 0, so no default style attribute applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAGS)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.common_recycler_view, this)
        val emptyErrorView: CommonEmptyView = findRequiredView(R.id.empty_error_view)
        val progress: ProgressBar = findRequiredView(R.id.progress)
        val recyclerView: RecyclerView = findRequiredView(R.id.recycler_view)
        val refreshLayout: PreloadSmartRefreshLayout = findRequiredView(R.id.refresh_layout)
        val retryView: CommonRetryView = findRequiredView(R.id.retry_view)

        binding =
            RefreshListBinding(
                this,
                emptyErrorView,
                progress,
                recyclerView,
                refreshLayout,
                retryView,
            )
        this.recyclerView = binding.recyclerView
        // The constructor body runs after the property initializers, so these defaults are not
        // reset by the = 0 declarations below.
        emptyTextResId = com.teltavik.book.strings.R.string.common_empty
        emptyIconResId = R.mipmap.ic_empty
        // The retry button reruns refreshData, which hides the status views and calls onRefresh.
        binding.retryView.binding.errorRetry.setThrottleClickListener { refreshData() }

        // Starting state: only the progress view shows until a load reports back.
        binding.retryView.hide()
        binding.emptyView.hide()

        binding.emptyView.setImageSize(120f, 103f)
        // Gives a 30 dp gap above the empty message, text size 20 and the black color resource.
        binding.emptyView.setErrorTextStyle(30f, 20f, R.color.color_black)
        binding.progress.show()
        refreshLayout.apply {
            setDragRate(0.8f)
            // Keeps the footer following the content after setNoMoreData(true), so the
            // no-more-data footer can be seen.
            setEnableFooterFollowWhenNoMoreData(true)
            // Pull to refresh and load more hand over to the callbacks the owner set.
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    this@CommonRecyclerView.onRefresh?.invoke()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    this@CommonRecyclerView.onLoadMore?.invoke()
                }
            })
        }
    }

    // 查找布局中必需的子视图，缺失时抛出异常
    private fun <T : View> findRequiredView(id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + getResources().getResourceName(id))
    }

    var outerRecycledViewPool: RecyclerView.RecycledViewPool? = null
        set(value) {
            field = value
            // A null pool is stored but leaves the RecyclerView's current pool in place.
            if (value != null) {
                recyclerView.setRecycledViewPool(value)
            }
        }

    var layoutManager: RecyclerView.LayoutManager? = null
        set(value) {
            // Null keeps the RecyclerView's current layout manager.
            field = value
            if (value != null) {
                recyclerView.layoutManager = value
            }
        }

    var listAdapter: MultiTypeAdapter? = null
        set(value) {
            field = value
            if (value == null) return
            binding.recyclerView.adapter = value
            // An existing layout manager is kept; only a list without one gets a vertical
            // LinearLayoutManager, which a later layoutManager assignment replaces.
            binding.recyclerView.layoutManager = binding.recyclerView.layoutManager ?: LinearLayoutManager(binding.recyclerView.context)
        }

    /**
     * The initial true is not pushed to the refresh layout, since initializers bypass the setter;
     * only an assignment changes the layout's setting.
     */
    var enableLoadMore = true
        set(value) {
            field = value
            binding.refreshLayout.setEnableLoadMore(value)
        }
    var enableRefresh = true
        set(value) {
            field = value
            binding.refreshLayout.setEnableRefresh(value)
        }

    /**
     * Read each time applyLoadState shows the empty view, so changes take effect at the next empty
     * state; a null emptyButtonTextId means no button.
     */
    var emptyTextResId = 0
    var emptyIconResId = 0
    var emptyButtonTextId: Int? = null
    var emptyButtonBg: Drawable? = null
    var emptyButtonClick: (() -> Unit)? = null
    var emptyButtonTColorId: Int? = null

    /**
     * Called by the refresh and load-more gestures, and onRefresh also by refreshData; when null,
     * a gesture only starts its spinner.
     */
    var onRefresh: (() -> Unit)? = null
    var onLoadMore: (() -> Unit)? = null

    var hasFillData = false

    fun refreshData() {
        // A null adapter counts as 0 items. The progress view shows only for an empty list, so
        // refreshing a filled list shows no progress view.
        val itemCount =
            listAdapter?.itemCount ?: 0
        if (itemCount == 0) {
            binding.progress.show()
        }
        binding.retryView.hide()
        binding.emptyView.hide()
        onRefresh?.invoke()
    }

    // 根据新数据的长度来设置视图的显示或隐藏
    fun applyLoadState(
        isRefreshing: Boolean = false,
        isEnable: Int = 1,
    ) {
        // Until hasFillData is true, nothing happens here: the progress view stays and the
        // spinners keep running.
        if (hasFillData.not()) return
        binding.progress.hide()
        binding.refreshLayout.apply {
            finishRefresh()
            // finishLoadMore gets false when isRefreshing is true, so the load-more ends as
            // unsuccessful.
            finishLoadMore(isRefreshing.not())
        }

        // 更新空视图的可见性
        binding.retryView.isVisible = isRefreshing && isEnable <= 0
        binding.emptyView.isVisible = if (isRefreshing || isEnable > 0) {
            false
        } else {
            true
        }

        // 在数据为空时进行状态处理
        if (!isRefreshing && isEnable <= 0) {

            // showState makes the empty view visible and rebuilds its icon, message and optional
            // button from the empty* fields.
            CommonEmptyView.showState(
                view = binding.emptyView,
                iconResId = emptyIconResId,
                textResId = emptyTextResId,
                buttonTextResId = emptyButtonTextId,
                buttonBackground = emptyButtonBg,
                buttonTextColorResId = emptyButtonTColorId,
                onButtonClick = emptyButtonClick
            )
        } else {
            binding.emptyView.hide()
        }
    }

    /** Marks that the list has been filled, so load states are applied from now on. */
    @JvmName("hasFillDataFrom")
    fun setHasFillData(filled: Boolean) {
        // The JvmName keeps this method from clashing on the JVM with the setHasFillData setter
        // that the hasFillData property already generates.
        hasFillData = filled
    }

    /** Turns pull-to-refresh on or off, like assigning [enableRefresh]. */
    @JvmName("enableRefreshFrom")
    fun setEnableRefresh(enable: Boolean) {
        // Same JvmName reason as above: the enableRefresh property's setter already has this JVM
        // name; this call runs that setter.
        enableRefresh = enable
    }

    /** Applies the load state after a request: [isError] and the [count] of items shown. */
    fun updateState(isError: Boolean, count: Int) = applyLoadState(isError, count)

    /** Turns load-more on or off, like assigning [enableLoadMore]. */
    @JvmName("enableLoadMoreFrom")
    fun setEnableLoadMore(enable: Boolean) {
        // Same JvmName reason for enableLoadMore; this call runs the property setter.
        enableLoadMore = enable
    }

    /**
     * Ends a refresh or load-more: the status views follow the [count] items now shown, and the
     * footer tells no more pages follow when [hasMore] is false.
     */
    fun finishLoad(hasMore: Boolean, count: Int) {
        // With false as the first argument, this path never shows the retry view: count 0 shows
        // the empty state, and more hides it. Before hasFillData is set, this call changes
        // nothing, but the no-more-data flag below still applies.
        applyLoadState(false, count)
        binding.refreshLayout.setNoMoreData(!hasMore)
    }

    /** Stops the refresh and load-more spinners; the status views stay as they are. */
    fun finishLoading() {
        // Unlike applyLoadState, this ignores hasFillData, and the no-argument finishLoadMore ends
        // load-more as successful.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    /**
     * Shows the progress view alone, for a list that is still loading.
     */
    fun showLoading() {
        binding.retryView.hide()
        binding.emptyView.hide()
        binding.progress.show()
    }

    /**
     * Hides all three status views but leaves the refresh and load-more spinners as they are.
     */
    fun hideStatusViews() {
        binding.retryView.hide()
        binding.emptyView.hide()
        binding.progress.hide()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
