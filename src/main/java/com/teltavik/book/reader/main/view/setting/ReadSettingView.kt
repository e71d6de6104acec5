/*
 * A reading-settings panel that inflates its layout, checks that each required child view exists,
 * and wraps the views in a binding. Their clicks and slider changes are routed to handlers that
 * adjust a bound PageView, the top activity's window brightness and the stored ReadPreferences.
 * bindPageView must be called before the page-mode, theme and font-size controls can change a
 * page. Until then, handlers that write preferences unconditionally still do so, but the page is
 * left alone. Theme changes restyle both the page and the panel, and brightness is kept in step
 * across the slider, the system-brightness toggle and the window; toggleVisibility and reset show
 * or hide the panel.
 */
package com.teltavik.book.reader.main.view.setting

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.DslGradientDrawable
import com.teltavik.book.base.drawabletollbox.DrawableBuilder
import com.teltavik.book.reader.R
import com.teltavik.book.reader.core.PageView
import com.teltavik.book.reader.main.ReadTheme
import com.teltavik.book.reader.view.widget.ShapeView
import com.teltavik.book.story.detail.SettingActionHandler
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import detailbinding.ReadSettingsPanelBinding
import app.settings2.ReadPreferences
import views.ViewVisibilityUtils

class ReadSettingView constructor(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned once in init after every lookup succeeds; all handlers reach their views through
     * it.
     */
    lateinit var binding: ReadSettingsPanelBinding
    /**
     * Order is white, amber, green, brown, black; selectThemeView clears selection only across
     * these five, so a view outside this array is never deselected by it.
     */
    private lateinit var themeViews: Array<View> // 主題視圖列表
    /**
     * Null until bindPageView; page-mode, theme and font-size changes skip the page while it is
     * null.
     */
    private var pageView: PageView? = null

    init {
        // Inflating with this as parent attaches the layout's children directly to this
        // ConstraintLayout, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_read_setting, this)

        val brightnessLcId = R.id.brightness_lc
        // The result is discarded: the lookup only enforces that the view exists, failing
        // construction otherwise.
        findViewById<LinearLayoutCompat>(brightnessLcId) ?: throw missingViewException(brightnessLcId)
        
        val coverTvId = R.id.cover_tv
        // Each lookup throws at construction if the layout lacks the id, so a layout edit that
        // drops a view fails here rather than as a null later in a handler.
        val coverTv = findViewById<AppCompatTextView>(coverTvId) ?: throw missingViewException(coverTvId)
        
        val none_tvId = R.id.none_tv
        val none_tv = findViewById<AppCompatTextView>(none_tvId) ?: throw missingViewException(none_tvId)
        
        val containsId = R.id.read_sb_lightness_progress
        val read_sb_lightness_progress = findViewById<AppCompatSeekBar>(containsId) ?: throw missingViewException(containsId)
        
        val read_setting_brightness_titleId = R.id.read_setting_brightness_title
        val read_setting_brightness_title = findViewById<AppCompatTextView>(read_setting_brightness_titleId)
            ?: throw missingViewException(read_setting_brightness_titleId)
        
        val read_setting_fontsize_titleId = R.id.read_setting_fontsize_title
        val read_setting_fontsize_title = findViewById<AppCompatTextView>(read_setting_fontsize_titleId)
            ?: throw missingViewException(read_setting_fontsize_titleId)
        
        val read_theme_amberId = R.id.read_theme_amber
        val read_theme_amber = findViewById<ShapeView>(read_theme_amberId) ?: throw missingViewException(read_theme_amberId)
        
        val read_theme_blackId = R.id.read_theme_black
        val read_theme_black = findViewById<ShapeView>(read_theme_blackId) ?: throw missingViewException(read_theme_blackId)
        
        val read_theme_black_nightId = R.id.read_theme_black_night
        val read_theme_black_night = findViewById<ShapeView>(read_theme_black_nightId)
            ?: throw missingViewException(read_theme_black_nightId)
        
        val read_theme_brownId = R.id.read_theme_brown
        val read_theme_brown = findViewById<ShapeView>(read_theme_brownId) ?: throw missingViewException(read_theme_brownId)
        
        val read_theme_greenId = R.id.read_theme_green
        val read_theme_green = findViewById<ShapeView>(read_theme_greenId) ?: throw missingViewException(read_theme_greenId)
        
        val read_theme_whiteId = R.id.read_theme_white
        val read_theme_white = findViewById<ShapeView>(read_theme_whiteId) ?: throw missingViewException(read_theme_whiteId)
        
        val read_tv_anim_settingId = R.id.read_tv_anim_setting
        val read_tv_anim_setting = findViewById<AppCompatTextView>(read_tv_anim_settingId)
            ?: throw missingViewException(read_tv_anim_settingId)
        
        val read_tv_color_settingId = R.id.read_tv_color_setting
        val read_tv_color_setting = findViewById<AppCompatTextView>(read_tv_color_settingId)
            ?: throw missingViewException(read_tv_color_settingId)
        
        val read_tv_font_settingId = R.id.read_tv_font_setting
        val read_tv_font_setting = findViewById<TextView>(read_tv_font_settingId)
            ?: throw missingViewException(read_tv_font_settingId)
        
        val read_tv_font_sizeId = R.id.read_tv_font_size
        val read_tv_font_size = findViewById<TextView>(read_tv_font_sizeId) ?: throw missingViewException(read_tv_font_sizeId)
        
        val read_tv_font_size_defaultId = R.id.read_tv_font_size_default
        val read_tv_font_size_default = findViewById<AppCompatTextView>(read_tv_font_size_defaultId)
            ?: throw missingViewException(read_tv_font_size_defaultId)
        
        val read_tv_font_size_default_ivId = R.id.read_tv_font_size_default_iv
        val read_tv_font_size_default_iv = findViewById<AppCompatImageView>(read_tv_font_size_default_ivId)
            ?: throw missingViewException(read_tv_font_size_default_ivId)
        
        val read_tv_font_size_lcId = R.id.read_tv_font_size_lc
        val read_tv_font_size_lc = findViewById<LinearLayoutCompat>(read_tv_font_size_lcId)
            ?: throw missingViewException(read_tv_font_size_lcId)
        
        val read_tv_font_size_minusId = R.id.read_tv_font_size_minus
        val read_tv_font_size_minus = findViewById<AppCompatTextView>(read_tv_font_size_minusId)
            ?: throw missingViewException(read_tv_font_size_minusId)
        
        val read_tv_font_size_plusId = R.id.read_tv_font_size_plus
        val read_tv_font_size_plus = findViewById<TextView>(read_tv_font_size_plusId)
            ?: throw missingViewException(read_tv_font_size_plusId)
        
        val read_tv_lightness_systemId = R.id.read_tv_lightness_system
        val read_tv_lightness_system = findViewById<AppCompatTextView>(read_tv_lightness_systemId)
            ?: throw missingViewException(read_tv_lightness_systemId)
        
        val setting_main_clId = R.id.setting_main_cl
        val setting_main_cl = findViewById<ConstraintLayout>(setting_main_clId) ?: throw missingViewException(setting_main_clId)
        
        val setting_top_lineId = R.id.setting_top_line
        val setting_top_line = findViewById<View>(setting_top_lineId) ?: throw missingViewException(setting_top_lineId)
        
        val simulation_tvId = R.id.simulation_tv
        val simulation_tv = findViewById<AppCompatTextView>(simulation_tvId) ?: throw missingViewException(simulation_tvId)
        
        val slide_tvId = R.id.slide_tv
        val slide_tv = findViewById<AppCompatTextView>(slide_tvId) ?: throw missingViewException(slide_tvId)
        
        val tab_layoutId = R.id.tab_layout
        val tab_layout = findViewById<DslTabLayout>(tab_layoutId) ?: throw missingViewException(tab_layoutId)
        
        val tv_groupId = R.id.tv_group
        // Like the brightness container above, this is only checked for presence and is not passed
        // to the binding.
        findViewById<Barrier>(tv_groupId) ?: throw missingViewException(tv_groupId)
        
        // Argument order must match the binding's constructor; the rest of the class reaches these
        // views through the binding's own property names.
        binding = ReadSettingsPanelBinding(this, coverTv, none_tv, read_sb_lightness_progress, read_setting_brightness_title,
            read_setting_fontsize_title, read_theme_amber, read_theme_black, read_theme_black_night, read_theme_brown,
            read_theme_green, read_theme_white, read_tv_anim_setting, read_tv_color_setting, read_tv_font_setting,
            read_tv_font_size,
            read_tv_font_size_default, read_tv_font_size_default_iv, read_tv_font_size_lc, read_tv_font_size_minus,
            read_tv_font_size_plus, read_tv_lightness_system, setting_main_cl, setting_top_line, simulation_tv,
            slide_tv, tab_layout)

        // The black-night view is not in this list, and it gets no click listener below.
        themeViews = arrayOf<View>(
            read_theme_white,
            read_theme_amber,
            read_theme_green,
            read_theme_brown,
            read_theme_black
        )

        // 設定控制項的監聽器
        read_tv_lightness_system.setOnClickListener(this)
        read_tv_font_size_minus.setOnClickListener(this)
        read_tv_font_size_plus.setOnClickListener(this)
        read_tv_font_size_lc.setOnClickListener(this)
        read_tv_font_setting.setOnClickListener(this)
        coverTv.setOnClickListener(this)
        simulation_tv.setOnClickListener(this)
        slide_tv.setOnClickListener(this)
        none_tv.setOnClickListener(this)
        read_tv_color_setting.setOnClickListener(this)
        read_theme_white.setOnClickListener(this)
        read_theme_amber.setOnClickListener(this)
        read_theme_green.setOnClickListener(this)
        read_theme_brown.setOnClickListener(this)
        read_theme_black.setOnClickListener(this)
        // The seek bar callbacks set the window brightness live while dragging and store the value
        // when the drag ends.
        read_sb_lightness_progress.setOnSeekBarChangeListener(this)
    }

    /**
     * getResourceName yields the full "package:type/name" form, so the message names the missing
     * view.
     */
    private fun missingViewException(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))


    /**
     * 設定翻頁模式
     *
     * @param pageMode 翻頁模式
     */
    private fun setPageMode(pageMode: Int) {
        // 翻頁模式對應的標籤位置
        when (pageMode) {
            // Tab order differs from the mode numbering: mode 0 shows tab 1 and mode 1 shows tab
            // 0, while modes 2 and 3 keep their index. Any other value leaves the tab unchanged
            // but still reaches the code below.
            0 -> binding.tabLayout.setCurrentItem(1)
            1 -> binding.tabLayout.setCurrentItem(0)
            2 -> binding.tabLayout.setCurrentItem(2)
            3 -> binding.tabLayout.setCurrentItem(3)
        }
        // The tab is synced first, so bindPageView, which passes the page's own mode, updates the
        // tab but stops here without reapplying the animation or rewriting preferences.
        if (null != pageView && pageMode == pageView!!.pageMode) {
            return
        }
        pageView?.setPageAnimMode(pageMode)
        // Also reached when no page is bound, so the choice is stored even then. A new
        // ReadPreferences instance is created for each write here and elsewhere.
        ReadPreferences().pageMode = pageMode
    }

    /**
     * 設定閱讀主題
     *
     * @param readTheme 閱讀主題
     */
    private fun setReadTheme(readTheme: ReadTheme) {
        // Page colors are applied only when a page is bound, while the preference writes below
        // happen either way.
        if (null != pageView) {
            pageView?.setPageBackground(readTheme.pageBackground)
            pageView?.setTextColor(readTheme.textColor)
        }
        ReadPreferences().pageBackgroundColor = readTheme.pageBackground
        ReadPreferences().textColor = readTheme.textColor
        when (readTheme) {
            // AMBER and DEFAULT select the same view; themes outside these cases, such as NIGHT,
            // leave the current selection as it is.
            ReadTheme.WHITE -> selectThemeView(binding.shapeSix)
            ReadTheme.AMBER -> selectThemeView(binding.shapeOne)
            ReadTheme.BLACK -> selectThemeView(binding.shapeTwo)
            ReadTheme.DEFAULT -> selectThemeView(binding.shapeOne)
            ReadTheme.GREEN -> selectThemeView(binding.shapeFive)
            ReadTheme.BROWN -> selectThemeView(binding.shapeFour)
            else -> {}
        }
        // -------------圖片切換-------------/
        if (readTheme != ReadTheme.NIGHT){
            // Every non-NIGHT theme clears the stored night flag and shows shapeTwo in place of
            // shapeThree; NIGHT swaps the two but does not write the flag here.
            ReadPreferences().nightMode = false
            ViewVisibilityUtils.show(binding.shapeTwo)
            ViewVisibilityUtils.hide(binding.shapeThree)
        }else{
            ViewVisibilityUtils.hide(binding.shapeTwo)
            ViewVisibilityUtils.show(binding.shapeThree)
        }
        // 設定內容風格皮膚
        binding.settingView.setBackgroundColor(readTheme.settingPageBackground)
        // Panel labels take the page's text color so the panel matches the chosen theme.
        binding.textThree.setTextColor(readTheme.textColor)
        binding.textNine.setTextColor(readTheme.textColor)
        binding.textFour.setTextColor(readTheme.textColor)
        binding.textEight.setTextColor(readTheme.textColor)
        binding.plainTwo.setTextColor(readTheme.textColor)
        binding.plainText.setTextColor(readTheme.textColor)
        binding.textSeven.setTextColor(readTheme.textColor)
        // mutate gives this view its own drawable state, so the color filter does not tint other
        // views that share the same icon resource.
        val drawable = binding.iconImage.drawable.mutate()
        drawable.colorFilter = PorterDuffColorFilter(readTheme.textColor, PorterDuff.Mode.SRC_IN)
        binding.textSix.setTextColor(readTheme.textColor)
        binding.textFive.setTextColor(readTheme.textColor)
        binding.textOne.setTextColor(readTheme.textColor)
        binding.textTen.setTextColor(readTheme.textColor)
        binding.textEleven.setTextColor(readTheme.textColor)
        binding.textTwo.setTextColor(readTheme.textColor)
        //-------------設定view顏色--------------/
        // 1. 建立 DrawableBuilder 實體
        // 2. 設定形狀為矩形
        // 3. 設定圓角
        // 4. 設定填充顏色
        // 5. 產生 Drawable
        val viewBgColor = readTheme.viewBackgroundColor
        // The corner radius is given in dp and converted with the application context's display
        // metrics.
        val newDrawable = DrawableBuilder().apply {
            rectangle().solidColor(viewBgColor).cornerRadius(DisplayUtils.dp2px(AppContext.getContext(), 111))
        }.build()
         // The same drawable instance is assigned to all three views below.
         binding.textEight.background = newDrawable

        binding.plainTwo.background = newDrawable

        binding.tagLayout.background = newDrawable

        //-------------seekBar-progressbar------------------/
        binding.seekBar.progressDrawable = readTheme.progressDrawable
        // The slider's track and thumb come straight from the theme.
        binding.seekBar.thumb = readTheme.thumbDrawable
        //-------------tabLayout-------------/

        binding.tabLayout.apply {
            tabLayoutConfig?.apply {
                // tabLayoutConfig may be null; the select and deselect colors are then left
                // unchanged.
                tabSelectColor = readTheme.tabSelectColor
            }
            tabLayoutConfig?.apply {
                // Unselected tabs use the page text color.
                tabDeselectColor = readTheme.textColor
            }
            val indicator = tabIndicator
            val tabIndicatorColor = readTheme.tabIndicatorColor
            indicator.indicatorColor = tabIndicatorColor
            // The indicator drawable is re-tinted only when it exists and the theme color is not
            // the -2 marker; otherwise the existing drawable is kept as is.
            val indicatorDrawable = indicator.indicatorDrawable
            // -2 表示未指定顏色，不進行著色
            indicator.indicatorDrawable = if (indicatorDrawable != null && tabIndicatorColor != -2) {
                indicator.tintDrawableColor(indicatorDrawable, tabIndicatorColor)
            } else {
                indicatorDrawable
            }
            tabBorder?.apply {
                gradientStrokeColor = readTheme.viewBackgroundColor
            }
            tabBorder?.let { border ->
                val backgroundDrawable = DslGradientDrawable()
                // The handler is invoked with a fresh DslGradientDrawable. updateOriginDrawable
                // then builds its underlying drawable, which becomes the border's background.
                SettingActionHandler(1, readTheme, this@ReadSettingView).invoke(backgroundDrawable)
                backgroundDrawable.updateOriginDrawable()
                border.borderBackgroundDrawable = backgroundDrawable.originDrawable
            }
            tabBorder?.apply {
                // Rebuilds the border's own drawable so the stroke color set above takes effect.
                updateOriginDrawable()
            }
            // Restyles the tabs with the new colors; requestLayout then triggers a fresh measure
            // and draw.
            dslSelector.updateStyle()
            requestLayout()
        }

        pageView?.let {
            // Redraws the page so the new background and text color show; skipped when no page is
            // bound.
            it.refresh()
        }
    }

    /**
     * Dispatches on view id. The page-mode codes are cover 1, simulation 0, slide 2 and none 3,
     * matched by both the short ids and the read_tv_flip_over ids.
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.cover_tv) {
            setPageMode(1)
        } else if (i == R.id.simulation_tv) {
            setPageMode(0)
        } else if (i == R.id.slide_tv) {
            setPageMode(2)
        } else if (i == R.id.none_tv) {
            setPageMode(3)
        } else if (i == R.id.read_iv_lightness_minus) {
            // Steps by one slider unit. setBrightnessProgress ignores results below 0 or above the
            // slider's max, so pressing minus at 0 does nothing.
            setBrightnessProgress(binding.seekBar.progress - 1, binding.seekBar)
        } else if (i == R.id.read_iv_lightness_plus) {
            setBrightnessProgress(binding.seekBar.progress + 1, binding.seekBar)

        } else if (i == R.id.read_tv_lightness_system) {
            // Flips the toggle's current state; for example, a selected toggle becomes disabled
            // and the window falls back to the slider value.
            setSystemBrightnessEnabled(binding.textNine, !binding.textNine.isSelected)

        }else if(i == R.id.read_tv_font_size_minus){
            // 如果字型大小發生改變,保留修改後的字型大小
            pageView?.also {
                // Runs only when a page is bound. The new size is derived from the page's current
                // size (for example, 40 becomes 39), stored first and then applied.
                ReadPreferences().textSize = it.textSize - 1
                setFontSize(it.textSize - 1)
            }
        }else if(i == R.id.read_tv_font_size_plus){
            // 字型放大
            // 如果字型大小發生改變,保留修改後的字型大小
            pageView?.also {
                // Same as minus in the other direction; for example, 40 becomes 41.
                ReadPreferences().textSize = it.textSize + 1
                setFontSize(it.textSize + 1)
            }
        }else if(i == R.id.read_tv_font_size_lc){
            // 恢復預設字型大小
            val diz = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                20f,
                DisplayUtils.getDisplayMetrics(AppContext.getContext())
            ).toInt()
            // 20sp converted to pixels, for example 40 when one sp is two pixels. The preference
            // is written even with no page bound, while setFontSize then does nothing.
            setFontSize(diz)
            ReadPreferences().textSize = diz
        }else if(i == R.id.read_tv_flip_over_cover){
            // 設定翻轉模式為:覆蓋翻轉
            setPageMode(1)
        }else if(i == R.id.read_tv_flip_over_simulation){
            // 設定翻轉模式為:仿真翻轉
            setPageMode(0)
        }else if(i == R.id.read_tv_flip_over_slide){
            // 設定翻轉模式為:滑動翻轉
            setPageMode(2)
        }else if(i == R.id.read_tv_flip_over_none){
            // 停用動畫
            setPageMode(3)
        }else if(i == R.id.read_theme_white){
            // Each of the five theme views maps to its ReadTheme; read_theme_black_night has no
            // branch here.
            setReadTheme(ReadTheme.WHITE)
        }else if(i == R.id.read_theme_amber){
            setReadTheme(ReadTheme.AMBER)
        }else if(i == R.id.read_theme_green){
            setReadTheme(ReadTheme.GREEN)
        }else if(i == R.id.read_theme_brown){
            setReadTheme(ReadTheme.BROWN)
        }else if(i == R.id.read_theme_black){
            setReadTheme(ReadTheme.BLACK)
        }
    }


    /**
     * Runs for slider changes made by code as well as by the user, since fromUser is not checked.
     * A change first turns off system brightness if it was on, then sets the window brightness to
     * progress/255; for example, 128 gives about 0.50.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (binding.textNine.isSelected) {
            setSystemBrightnessEnabled(binding.textNine, false)
        }
        // The window comes from the top activity; without one, only the slider and the toggle
        // change.
        val window: Window? = AppContext.getTopActivity()?.window
        if (window != null) {
            val lp = window.attributes
            lp.screenBrightness = progress * (1f / 255f)
            window.attributes = lp
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Brightness is stored only when a drag ends, not on each progress step or on changes made
        // by code.
        ReadPreferences().brightness = seekBar.progress
    }


    /**
     * 綁定閱讀頁面並同步目前的設定狀態
     *
     * @param pageView 閱讀頁面
     */
    fun bindPageView(pageView: PageView) {
        // Stored first because setPageMode, setReadTheme and setFontSize act on the page only once
        // this is set.
        this.pageView = pageView
        binding.plainText.text = pageView.textSize.toString()
        setPageMode(pageView.pageMode)
        // fromColors returns null for a color pair that matches no theme; neither the page nor the
        // panel is then restyled.
        ReadTheme.fromColors(pageView.pageBackground, pageView.textColor).let {
            if (it != null) {
                setReadTheme(it)
            }
        }
        // Read before setBrightnessProgress, which may switch system brightness off and overwrite
        // this preference with false; the saved value is reapplied on the next line but one.
        val autoBrightness = ReadPreferences().autoBrightness
        // A stored value outside 0..max leaves the slider where it is.
        setBrightnessProgress(ReadPreferences().brightness, binding.seekBar)
        setSystemBrightnessEnabled(binding.textNine, autoBrightness)
    }

    private fun selectThemeView(view: View){
        // Selects the given view first, then clears every other selected view in themeViews,
        // leaving the given view as the only selected one among them.
        view.isSelected = true
        for (themeView in themeViews) {
            if (themeView != view && themeView.isSelected) {
                themeView.isSelected = false
            }
        }

    }

     /**
      * Enabling sets BRIGHTNESS_OVERRIDE_NONE so the window follows the system setting; disabling
      * applies the slider value scaled to 0..1. The preference and the toggle's selected state are
      * updated even when no top activity window is found.
      */
     fun setSystemBrightnessEnabled(textNine: View, enable: Boolean) {
        val window: Window? = AppContext.getTopActivity()?.window
        val params = window?.attributes
        if (enable) {
            // 使用系统亮度
            params?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window?.attributes = params
        } else {
            val brightness = binding.seekBar.progress * (1f / 255f)
            params?.screenBrightness = brightness
            window?.attributes = params
        }
        ReadPreferences().autoBrightness = enable
        textNine.isSelected = enable
    }

     fun setBrightnessProgress(brightness: Int, seekBar: SeekBar) {
        // Out-of-range values return without any change, including to the system-brightness
        // toggle.
        if (brightness >= 0 && brightness <= seekBar.max) {
            // Choosing a manual level turns system brightness off first.
            if (binding.textNine.isSelected) {
                setSystemBrightnessEnabled(binding.textNine, false)
            }

            // Setting progress may fire onProgressChanged, which writes the same window
            // brightness. The explicit write below also covers the case where the value is
            // unchanged and no callback fires.
            seekBar.progress = brightness

            val window: Window? = AppContext.getTopActivity()?.window
            val params = window?.attributes
            val brightnessValue = brightness * (1f / 255f)
            params?.screenBrightness = brightnessValue
            window?.attributes = params
        }
    }

     /**
      * Applies the size to the page and updates the size label only when a page is bound. It does
      * not store the size; callers do that themselves.
      */
     fun setFontSize(fontSize: Int) {
        pageView?.let {
            it.textSize = fontSize
            binding.plainText.text = fontSize.toString()
        }
    }

    /** [toggleVisibility] under the reader's name: true always hides the panel. */
    fun reset(hide: Boolean) = toggleVisibility(hide)

    /**
     * A visible panel is always hidden, and true hides it in any state. Only a hidden panel with
     * false is shown, and chapter_popup_anim plays only on showing.
     */
    fun toggleVisibility(isNightMode: Boolean) {
        // 获取根布局
        val settingView = binding.root
        // 如果当前可见或者要求隐藏
        if (settingView.visibility == View.VISIBLE || isNightMode) {
            // 隐藏设置面板
            ViewVisibilityUtils.hide(settingView)
        } else {
            // 显示设置面板
            ViewVisibilityUtils.show(settingView)
            // 加载动画并启动动画
            val animation: Animation =
                AnimationUtils.loadAnimation(context, R.anim.chapter_popup_anim)
                settingView.startAnimation(animation)
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }


}
