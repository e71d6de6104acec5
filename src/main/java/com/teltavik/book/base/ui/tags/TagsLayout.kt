/*
 * A wrapping container that builds one icon child per TagData each time setTags is called, and
 * keeps those TagData objects for selection queries. onMeasure walks the children in order, starts
 * a new row whenever the next child would overflow the inner width, and adds up row heights plus
 * vertical gaps. onLayout repeats the same walk to place the children, and mirrors the rows when
 * the layout direction is right to left. With singleLine set, both passes stop at the first child
 * that does not fit, so later children are neither counted nor placed.
 */
package com.teltavik.book.base.ui.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.DisplayUtils

class TagsLayout : ViewGroup {

    /**
     * Holds the caller's TagData objects in the same order as the child views that setTags creates
     * from them.
     */
    private val tags = ArrayList<TagData>()     // 所有Tag

    private var itemHInterval = 0       // item横向间隔
    private var itemVInterval = 0       // item纵向间隔

    /** 是否只单行显示，超出即舍弃 */
    var singleLine = false

    /** 是否可选择 */
    var canSelect = true

    /** 选择监听 */
    var selectTagsListener: Tag?
        get() = null
        set(value) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // 默认属性
        var itemHeight = DisplayUtils.dpToPx(32f)
        // Both gaps default to 10dp converted to pixels, and XML attributes replace them when
        // given.
        itemHInterval = DisplayUtils.dpToPx(10f)
        itemVInterval = DisplayUtils.dpToPx(10f)
        var itemBg: Int = R.drawable.common_tags_layout_item_bg
        var itemTextColor = ContextCompat.getColor(context, R.color.color_f0f0f0)
        /*选中状态,1单选 2多选*/
        var choiceTypeTag = 1
        /*优先使用自定义属性*/
        attrs?.let {
            // Read only when attributes exist; the two gaps read here are the values onMeasure and
            // onLayout use for spacing.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TagsLayout)

            // item高度
            itemHeight = typedArray
                .getDimensionPixelSize(R.styleable.TagsLayout_item_height, itemHeight)
            // item间横向间隔
            itemHInterval = typedArray
                .getDimensionPixelSize(R.styleable.TagsLayout_item_h_interval, itemHInterval)
            // item间纵向间隔
            itemVInterval = typedArray
                .getDimensionPixelSize(R.styleable.TagsLayout_item_v_interval, itemVInterval)
            // item背景
            itemBg = typedArray.getResourceId(R.styleable.TagsLayout_item_background, itemBg)
            // item文字颜色
            itemTextColor =
                typedArray.getColor(R.styleable.TagsLayout_item_text_color, itemTextColor)
            // 多选 or 单选
            choiceTypeTag = typedArray.getInt(R.styleable.TagsLayout_choice_type, choiceTypeTag)
            typedArray.recycle()
        }
    }

    /**
     * 子View放置点
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val isRTL = layoutDirection == LAYOUT_DIRECTION_RTL  // 判断是否为 RTL 布局
        val tlLineLayoutWidth = right - left            // 本行布局宽度
        val tlChildCount = childCount

        // In RTL, childLeft tracks the next child's right edge and moves inward from the right; in
        // LTR it tracks the next child's left edge starting at paddingStart.
        var childLeft = if (isRTL) tlLineLayoutWidth - paddingStart else paddingStart
        var childTop = paddingTop
        var maxChildHeight = 0

        for (i in 0 until tlChildCount) {
            val child = getChildAt(i)
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            if (isRTL) {
                // —— RTL：从右往左排 ——
                // 换行判断：当前应放置到的左边界 < 左 padding -> 换行
                if (childLeft - childWidth - paddingEnd < 0) {
                    if (singleLine) break
                    childLeft = tlLineLayoutWidth - paddingStart
                    childTop += (maxChildHeight + itemVInterval)
                    maxChildHeight = 0
                }
                val l = childLeft - childWidth
                val t = childTop
                val r = childLeft
                val b = childTop + childHeight
                child.layout(l, t, r, b)
                childLeft = l - itemHInterval                      // 为下一个留间距（向左）
            } else {
                // —— LTR：从左往右排 ——
                // 换行判断：当前放置后右边界 > 右 padding -> 换行
                if (childLeft + childWidth + paddingEnd > tlLineLayoutWidth) {
                    // Example: in LTR with width 300, no padding and 10px gaps, three children
                    // 100px wide land at x 0 and x 110. Then 220 + 100 > 300 sends the third child
                    // to a new row at x 0.
                    if (singleLine) break
                    childLeft = paddingStart
                    childTop += (maxChildHeight + itemVInterval)
                    maxChildHeight = 0
                }
                val l = childLeft
                val t = childTop
                val r = childLeft + childWidth
                val b = childTop + childHeight
                child.layout(l, t, r, b)
                childLeft = r + itemHInterval                      // 为下一个留间距（向右）
            }
            // This runs after the wrap reset, so a child that starts a new row sets that row's
            // first height.
            if (maxChildHeight < childHeight) maxChildHeight = childHeight
        }
    }

    /**
     * 统计当前一共有多少子View和规划位置
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 所有子View总高度
        var tlHeight = 0
        // 判断是否非首行
        var isNotFirstLine = false
        // 当前行宽
        var tlLineWidth = 0
        // 容器最长宽
        var tlWidth = 0
        // 当前每行最高
        var tlLineHeight = 0

        val tlChildCount = childCount
        // 当前容器宽度   （左右Padding之外的宽度）
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        for (i in 0 until tlChildCount) {
            val childView = getChildAt(i)
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            // 子View 非第一个才加间隔
            if (isNotFirstLine) {
                // The gap is added before the overflow check, so it counts against the width of
                // every child after the first.
                tlLineWidth += itemHInterval
            } else {
                isNotFirstLine = true
            }
            // 这行内容的展示宽度
            val childWidth = tlLineWidth + childView.measuredWidth
            // 换行
            if (childWidth > measuredWidth) {
                // Example: with inner width 300, 10px gaps and children 100 wide, the third child
                // gives 220 + 100 = 320 > 300. The finished row's height and gap go into tlHeight,
                // and the third child opens a new row. With singleLine the loop ends here, so only
                // the first row is measured.
                if (singleLine) break
                // 纵向间隔
                tlHeight += itemVInterval
                // 换行
                tlHeight += tlLineHeight

                if (tlWidth < tlLineWidth) {
                    tlWidth = tlLineWidth
                }
                // Stays true so that the child after the wrapped one still gets a gap.
                isNotFirstLine = true
                tlLineWidth = 0
                tlLineHeight = 0
            }
            // 更新当前行最高
            if (tlLineHeight < childView.measuredHeight) {
                tlLineHeight = childView.measuredHeight
            }

            tlLineWidth += childView.measuredWidth
        }

        // 宽度取各行中的最大宽度
        val layoutWidth = if (tlWidth < tlLineWidth) tlLineWidth else tlWidth
        // The last row never goes through the wrap branch, so its height is added here. With
        // singleLine, only the first row counts toward the size. Padding is added, and a size that
        // the parent fixes is kept.
        setMeasuredDimension(
            resolveSize(layoutWidth + paddingStart + paddingEnd, widthMeasureSpec),
            resolveSize(tlHeight + tlLineHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }


   // region Tag数据
    // 添加所有Tag
    fun setTags(tagList: List<TagData>) {
        // Replaces the stored list and every child view, and sets only each tag's icon on its
        // view. A TagData with a null icon throws NullPointerException partway through, after the
        // earlier children have already been added.
        tags.apply {
            clear()
            addAll(tagList)
        }
        removeAllViews()
        // 添加子View
        for (tagData in tags) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.layout_tag_item, this, false)
            val tv: ImageView = view.findViewById(R.id.icon)
            tv.setImageResource(tagData.icon!!)
            addView(view)
        }
    }

    //获取都选中的数据
    fun getAllSelectTags(): List<TagData> {
        // Filters the stored tags by their select flag, in setTags order. The list holds the same
        // objects the caller passed, so flags the caller changes on them show up here.
        val list = ArrayList<TagData>()
        for (tag in tags) {
            if (tag.select) {
                list.add(tag)
            }
        }
        return list
    }

    /**
     * Two tags are equal when id, icon and text match, and select is ignored. hashCode uses only
     * id, so equal tags still share a hash.
     */
    class TagData {

        // 唯一id
        var id: Long = 0
        // 图片
        var icon: Int? =null
        // 文字
        var text: String? = null
        //是否被选中
        var select: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagData) return false
            if (id != other.id) return false
            if (icon != other.icon) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String {
            return "Tag(id=$id, icon=$icon, text=$text, select=$select)"
        }


    }
    // endregion
}
