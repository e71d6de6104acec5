/*
 * A tab bar that wraps a Material TabLayout in an inflated root layout and reads its styling from
 * XML attributes: tab mode, tab type, and the normal and selected text colors and sizes. The tab
 * type sets the root width at construction. Later it also decides which item binding bindTabItem
 * expects on each tab's custom view. Callers pass each tab with its selected flag to bindTabItem,
 * which calls applyTabStyle to set the text size, color, bold weight and indicator line from the
 * stored attributes.
 */
package com.teltavik.book.base.ui.tab

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.DisplayUtils
import com.teltavik.book.base.databinding.LayoutCommonTabItemBinding
import com.teltavik.book.base.databinding.LayoutCommonTabItemMatchParentBinding
import databinding.TabBinding

/**
 * 描述：自定义TabLayout，支持title的选中和不选中状态样式
 */
class CommonTabLayout : ConstraintLayout {

    val tabLayout: TabLayout
    var binding: TabBinding
    private var normalTextSize: Float
    private var selectedTextSize: Float
    val tabType: Int
    private val normalTextColor: Int
    private val selectedTextColor: Int
    var cacheCurrentItem: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAG)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // view is the layout's own root rather than this view, which the ConstraintLayout cast
        // below relies on.
        val rootView = inflater.inflate(R.layout.layout_common_tab_layout, this, false)
        addView(rootView)
        // The TabLayout is required: if the layout lacks it, construction fails with a
        // NullPointerException that names the resource id.
        val layout: TabLayout = rootView.findViewById<TabLayout>(R.id.common_tab_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.common_tab_layout)
            )
        binding = TabBinding(rootView as ConstraintLayout, layout)
        tabLayout = layout
        //默认字体大小
        normalTextSize = DisplayUtils.getDefaultTextSize()
        selectedTextSize = DisplayUtils.getDefaultTextSize()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout)
        // Mode values 0, 1 and 2 map to scrollable, fixed and auto, and 0 is the default when the
        // attribute is absent.
        setTabMode(typedArray.getInt(R.styleable.CommonTabLayout_tab_mode, 0))
        //样式
        tabType = typedArray.getInt(R.styleable.CommonTabLayout_tab_type, 0)
        normalTextColor = typedArray.getColor(
            R.styleable.CommonTabLayout_normal_text_color,
            ContextCompat.getColor(context, R.color.color_999999)
        )
        selectedTextColor = typedArray.getColor(
            R.styleable.CommonTabLayout_selected_text_color,
            ContextCompat.getColor(context, R.color.color_2A2A2A)
        )
        //字体大小
        normalTextSize = typedArray.getDimension(
            R.styleable.CommonTabLayout_normal_text_size,
            DisplayUtils.getDefaultTextSize()
        )
        selectedTextSize = typedArray.getDimension(
            R.styleable.CommonTabLayout_selected_text_size,
            DisplayUtils.getDefaultTextSize()
        )
        setRootWidthWithTabType(tabType)
        typedArray.recycle()
    }

    /**
     * Type 0 makes the root wrap its content, and every other value makes it match its parent.
     */
    private fun setRootWidthWithTabType(tabType: Int) {
        val layoutParams: ViewGroup.LayoutParams = binding.rootLayout.layoutParams
        when (tabType) {
            0 -> {
                layoutParams.width = LayoutParams.WRAP_CONTENT
            }

            else -> {
                layoutParams.width = LayoutParams.MATCH_PARENT
            }
        }
        // Assigning the params back, rather than only changing them, makes the view request a new
        // layout with the new width.
        binding.rootLayout.layoutParams = layoutParams
    }

    //设置Tab模式
    private fun setTabMode(mode: Int) {
        // Any value other than 0, 1 or 2 leaves the TabLayout's current mode unchanged.
        when (mode) {
            0 -> tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
            1 -> tabLayout.setTabMode(TabLayout.MODE_FIXED)
            2 -> tabLayout.setTabMode(TabLayout.MODE_AUTO)
        }
    }

    /**
     * Does nothing when the tab is null or has no custom view. The custom view must come from the
     * item layout that matches tabType, because bind looks up that layout's ids. A null or empty
     * title keeps the text already shown, so a call that only restyles can pass null.
     */
    fun bindTabItem(
        tab: TabLayout.Tab?,
        selected: Boolean,
        title: String?,
        isShowLine: Boolean,
    ) {
        val customView = tab?.customView
        when (tabType) {
            //item和title相等，并且条目伸缩
            0 -> {
                val binding = customView?.let { LayoutCommonTabItemBinding.bind(it) } ?: return
                val tabTitle: AppCompatTextView = binding.tabTitleTv
                val vLine = binding.vLine
                if (!TextUtils.isEmpty(title)) {
                    tabTitle.text = title
                }
                applyTabStyle(tabTitle, vLine, selected, isShowLine)
            }
            //左右排列，item条目占满
            else -> {
                val binding = customView?.let { LayoutCommonTabItemMatchParentBinding.bind(it) } ?: return
                val tabTitle: AppCompatTextView = binding.tabTitle
                val vLine = binding.vLine
                if (!TextUtils.isEmpty(title)) {
                    tabTitle.text = title
                }
                applyTabStyle(tabTitle, vLine, selected, isShowLine)
            }
        }
    }

    fun applyTabStyle(
        tabText: AppCompatTextView,
        line: View,
        selected: Boolean,
        isShowLine: Boolean,
    ) {
        // Sizes are in pixels because getDimension has already converted the XML dimension to px.
        tabText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (selected) selectedTextSize else normalTextSize
        )
        tabText.setTextColor(if (selected) selectedTextColor else normalTextColor)
        val typeface = if (selected) Typeface.BOLD else Typeface.NORMAL
        tabText.setTypeface(Typeface.defaultFromStyle(typeface))
        // Example: a selected tab with isShowLine false gets the bold selected style but no line,
        // and unselected tabs always hide the line.
        line.visibility = if (selected && isShowLine) View.VISIBLE else View.GONE
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
