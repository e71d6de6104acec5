package com.evdetro.framework.core.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Window
import android.view.WindowManager

object DisplayUtils {

    /** Real display sizes in portrait (index 0) and landscape (index 1). */
    private val cachedDisplaySizes = arrayOfNulls<Point>(2)
    /**
     * -1 means not yet resolved; it stays -1 if the dimen is missing, so the lookup repeats on
     * each call.
     */
    private var cachedStatusBarHeight = -1

    /**
     * Gets [DisplayMetrics] associated with the resources of the specified [Context].
     *
     * @param context The context to get the resources from.
     */
    @JvmStatic
    fun getDisplayMetrics(
        context: Context
    ): DisplayMetrics = context.resources.displayMetrics

    @JvmOverloads
    @JvmStatic
    fun getDisplayMetrics2(
        context: Context = AppContext.getAppContext()
    ): DisplayMetrics = getDisplayMetrics(context)

    /**
     * Gets the real size of the display without subtracting any window decor or applying any
     * compatibility scale factors.
     */
    @JvmStatic
    fun getRealScreenSize(context: Activity): Point {
        // 获取当前资源配置信息。
        val config = context.resources?.configuration ?: context.resources.configuration

        // 获取当前设备方向索引（0：竖屏，1：横屏）。
        val index = if (config.orientation == Configuration.ORIENTATION_PORTRAIT) 0 else 1

        // 检查是否已缓存过对应方向的尺寸，如果有则直接返回。
        cachedDisplaySizes[index]?.let { return it }

        // 创建一个新的 Point 对象来存储实际尺寸。
        val realSize = Point()
        // Sizes are cached per orientation for the process lifetime, and the same Point is
        // returned on every call, so callers must not modify it.
        cachedDisplaySizes[index] = realSize

        // 获取窗口管理器并获取真实的屏幕尺寸。
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealSize(realSize)

        // 返回实际的屏幕尺寸。
        return realSize
    }

    /**
     * Gets the logical pixel width of the overall visible App's display in pixels.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = getDisplayMetrics2(context).widthPixels

    @JvmStatic
    fun getScreenWidth(): Int = getScreenWidth(AppContext.getAppContext())

    /**
     * Gets the height of the status bar.
     *
     * @param window  The window which contains the status bar.
     * @param context Context.
     */
    @JvmStatic
    fun getStatusBarHeight(
        window: Window,
        context: Context
    ): Int {
        // Read once from the platform dimen; the window and context arguments are not used.
        if (cachedStatusBarHeight == -1) {
            val resourceId: Int = AppContext.getAppContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                cachedStatusBarHeight = AppContext.getAppContext().getResources().getDimensionPixelSize(resourceId);
            }
        }
        return cachedStatusBarHeight
    }

    /**
     * 14sp converted with current metrics and truncated: at a scaled density of 2.0 this gives 28
     * px.
     */
    @JvmStatic
    fun getDefaultTextSize(): Float
            = TypedValue.applyDimension(
		    TypedValue.COMPLEX_UNIT_SP,  14f, getDisplayMetrics2()
    ).toInt().toFloat()

    /**
     * Adding 0.5 rounds to nearest instead of truncating: 3dp at density 2.625 is 7.875, giving 8
     * rather than 7.
     */
    @JvmStatic
    fun dpToPx(dp: Float) = (dp * AppContext.getAppContext().resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Same rounding, using the metrics of the given context.
     */
    fun dpToPxWithContext(context: Context,dp: Float) = (dp * getDisplayMetrics2(context).density + 0.5f).toInt()

    fun dpToPxWithContext(context: Context, dp: Int): Int = dpToPxWithContext(context, dp.toFloat())

    fun dpToPx(context: Context, dp: Int): Int = dpToPxWithContext(context, dp.toFloat())

    fun dpToPx(context: Context, dp: Float): Int = dpToPxWithContext(context, dp)

    fun dp2px(context: Context, dp: Float): Int = dpToPxWithContext(context, dp)

    fun dp2px(context: Context, dp: Int): Int = dpToPxWithContext(context, dp.toFloat())

    fun dp2px(dp: Float): Int = dpToPx(dp)

    fun dip2px(context: Context, dp: Int): Int = dpToPxWithContext(context, dp.toFloat())

    fun dp(dp: Float): Int = dpToPx(dp)

    fun toPx(dp: Float): Int = dpToPx(dp)
}

/** The same rounding as DisplayUtils.dpToPx, for the callers that import these directly. */
fun dip2px(context: Context, dp: Int): Int = DisplayUtils.dpToPxWithContext(context, dp.toFloat())

fun dp(context: Context, dp: Int): Int = DisplayUtils.dpToPxWithContext(context, dp.toFloat())

fun dp2px(context: Context, dp: Float): Int = DisplayUtils.dpToPxWithContext(context, dp)

fun Float.dpToPx(): Int = DisplayUtils.dpToPx(this)

fun Context.dpToPx(dp: Int): Int = DisplayUtils.dpToPxWithContext(this, dp.toFloat())

fun Context.dpInt(dp: Int): Int = DisplayUtils.dpToPxWithContext(this, dp.toFloat())

fun getScreenWidth(): Int = DisplayUtils.getScreenWidth()
