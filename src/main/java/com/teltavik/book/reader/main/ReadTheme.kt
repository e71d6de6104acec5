/*
 * Reader colour themes: each holds ten resource ids, and its properties resolve them on demand
 * into colours and drawables for the page, the settings panel, the brightness bar and the chapter
 * bar. fromColors and find work the other way and map a pair of resolved colours back to a theme,
 * trying entries in declaration order.
 */
package com.teltavik.book.reader.main

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ResUtils
import com.teltavik.book.reader.R

/**
 * 閱讀主題：頁面背景、文字、設定面板與進度條的顏色和圖片。
 * Colours and drawables are read from resources on each access, so they follow the current
 * configuration. DEFAULT and AMBER share the chapter seek bar drawables.
 */
enum class ReadTheme(
    private val pageBackgroundRes: Int,
    private val textColorRes: Int,
    private val settingBackgroundRes: Int,
    private val viewBackgroundRes: Int,
    private val tabSelectRes: Int,
    private val tabIndicatorRes: Int,
    private val progressRes: Int,
    private val thumbRes: Int,
    private val chapterProgressRes: Int,
    private val chapterThumbRes: Int,
) {
    /**
     * Arguments follow the constructor: the page, text, settings panel, view, tab and indicator
     * colours, then the brightness bar's progress and thumb, then the chapter bar's progress and
     * thumb.
     */
    DEFAULT(
        R.color.read_theme_default_page_background, R.color.read_theme_default_text,
        R.color.read_theme_default_setting_background, R.color.read_theme_default_view_background,
        R.color.read_theme_default_tab_deselect_color, R.color.read_theme_default_tab_indicator_color,
        R.drawable.read_theme_default_setting_progress, R.drawable.read_theme_default_setting_thumb,
        R.drawable.bg_read_seek_bar, R.drawable.thumb_read_seek_bar
    ),
    AMBER(
        R.color.read_theme_amber_page_background, R.color.read_theme_amber_text,
        R.color.read_theme_amber_setting_background, R.color.read_theme_amber_view_background,
        R.color.read_theme_amber_tab_select_color, R.color.read_theme_amber_tab_indicator_color,
        R.drawable.read_theme_amber_setting_progress, R.drawable.read_theme_amber_setting_thumb,
        R.drawable.bg_read_seek_bar, R.drawable.thumb_read_seek_bar
    ),
    /**
     * From WHITE on, each theme has its own chapter seek bar drawables.
     */
    WHITE(
        R.color.read_theme_white_page_background, R.color.read_theme_white_text,
        R.color.read_theme_white_setting_background, R.color.read_theme_white_view_background,
        R.color.read_theme_white_tab_select_color, R.color.read_theme_white_tab_indicator_color,
        R.drawable.read_theme_white_setting_progress, R.drawable.read_theme_white_setting_thumb,
        R.drawable.bg_read_seek_bar_white, R.drawable.thumb_read_seek_bar_white
    ),
    GREEN(
        R.color.read_theme_green_page_background, R.color.read_theme_green_text,
        R.color.read_theme_green_setting_background, R.color.read_theme_green_view_background,
        R.color.read_theme_green_tab_select_color, R.color.read_theme_green_tab_indicator_color,
        R.drawable.read_theme_green_setting_progress, R.drawable.read_theme_green_setting_thumb,
        R.drawable.bg_read_seek_bar_green, R.drawable.thumb_read_seek_bar_green
    ),
    BROWN(
        R.color.read_theme_brown_page_background, R.color.read_theme_brown_text,
        R.color.read_theme_brown_setting_background, R.color.read_theme_brown_view_background,
        R.color.read_theme_brown_tab_select_color, R.color.read_theme_brown_tab_indicator_color,
        R.drawable.read_theme_brown_setting_progress, R.drawable.read_theme_brown_setting_thumb,
        R.drawable.bg_read_seek_bar_brown, R.drawable.thumb_read_seek_bar_brown
    ),
    BLACK(
        R.color.read_theme_black_page_background, R.color.read_theme_black_text,
        R.color.read_theme_black_setting_background, R.color.read_theme_black_view_background,
        R.color.read_theme_black_tab_select_color, R.color.read_theme_black_tab_indicator_color,
        R.drawable.read_theme_black_setting_progress, R.drawable.read_theme_black_setting_thumb,
        R.drawable.bg_read_seek_bar_black, R.drawable.thumb_read_seek_bar_black
    ),
    /**
     * The last entry, so fromColors tries it only after every other theme has failed to match.
     */
    NIGHT(
        R.color.read_theme_night_page_background, R.color.read_theme_night_text,
        R.color.read_theme_night_setting_background, R.color.read_theme_night_view_background,
        R.color.read_theme_night_tab_deselect_color, R.color.read_theme_night_tab_indicator_color,
        R.drawable.read_theme_night_setting_progress, R.drawable.read_theme_night_setting_thumb,
        R.drawable.bg_read_seek_bar_night, R.drawable.thumb_read_seek_bar_night
    );

    /**
     * These getters return resolved colour values, not resource ids, so fromColors must be given
     * colour values, not R.color ids.
     */
    val pageBackground: Int get() = ResUtils.getColor(pageBackgroundRes)
    /**
     * Together with pageBackground this is the pair fromColors matches on; the other colours play
     * no part in the lookup.
     */
    val textColor: Int get() = ResUtils.getColor(textColorRes)
    val settingPageBackground: Int get() = ResUtils.getColor(settingBackgroundRes)
    val viewBackgroundColor: Int get() = ResUtils.getColor(viewBackgroundRes)
    val tabSelectColor: Int get() = ResUtils.getColor(tabSelectRes)
    val tabIndicatorColor: Int get() = ResUtils.getColor(tabIndicatorRes)

    // 設定面板的亮度進度條
    val progressDrawable: Drawable? get() = ContextCompat.getDrawable(AppContext.getContext(), progressRes)
    /**
     * Each read asks ContextCompat again, through the application context; the result is nullable,
     * so callers must handle null.
     */
    val thumbDrawable: Drawable? get() = ContextCompat.getDrawable(AppContext.getContext(), thumbRes)

    // 章節進度條
    val chapterProgressDrawable: Drawable?
        get() = ContextCompat.getDrawable(AppContext.getContext(), chapterProgressRes)
    /**
     * Pairs with chapterProgressDrawable for the chapter seek bar.
     */
    val chapterthumbDrawable: Drawable?
        get() = ContextCompat.getDrawable(AppContext.getContext(), chapterThumbRes)

    /**
     * For example, passing WHITE's current page and text colours returns WHITE, while one theme's
     * background with another theme's text returns null.
     */
    companion object {
        /**
         * The theme whose page background and text colour both match, or null. DEFAULT comes
         * first, so it wins over AMBER when their colours are the same.
         */
        fun fromColors(pageBackground: Int, textColor: Int): ReadTheme? =
            entries.firstOrNull { it.pageBackground == pageBackground && it.textColor == textColor }

        /**
         * Same lookup as fromColors with the text colour first.
         */
        fun find(textColor: Int, pageBackground: Int): ReadTheme? = fromColors(pageBackground, textColor)
    }
}
