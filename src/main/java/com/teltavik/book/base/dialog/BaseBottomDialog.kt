/*
 * Lets a subclass give only its layout and hooks: onCreate sets the bottom style and router
 * injection, initView passes the view to onViewCreated, and onStart sizes and dims the window once
 * it exists. windowHeight, isFullScreen and getDimAmount are read at that point.
 */
package com.teltavik.book.base.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.teltavik.book.base.R
import router.ArouterNavigator

/**
 * Bottom-anchored dialog: full width, height from windowHeight, and a background dim of 0.2 unless
 * getDimAmount is overridden.
 */
abstract class BaseBottomDialog(
    @LayoutRes
    private val bottomLayoutId: Int
) : BaseDialog(bottomLayoutId) {
    /**
     * Open and read only in onStart, so a subclass override is already in effect.
     */
    open val windowHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private val dimAmount: Float = 0.2F

    open fun getDimAmount(): Float = dimAmount

    /**
     * Final so every bottom dialog keeps BaseDialog's setup; RestrictedApi is suppressed because
     * the library marks this method restricted.
     */
    @SuppressLint("RestrictedApi")
    final override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
    }

    /**
     * Does nothing if there is no dialog. Width -1 is MATCH_PARENT. Any Throwable is printed.
     */
    fun applyWindowHeight(windowHeight: Int) {
        try {
            // Before the dialog is created, or after it is gone, this returns without changing
            // anything.
            val window = dialog ?: return
            //dialog 宽度撑满全屏
            window.window!!.setLayout(-1, windowHeight)
            // 设定dialog的gravity属性
            window.window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER)
            // 设置背景变暗程度
            val lp = window.window?.attributes
            lp?.dimAmount = getDimAmount()
            window.window?.attributes = lp
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
        // Injection runs after super.onCreate, so router fields are set before any view is built.
        ArouterNavigator.getInstance().inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), once the dialog window exists.
        applyWindowHeight(windowHeight)
        // For a full-screen dialog the window is sized twice; the MATCH_PARENT call comes last and
        // wins.
        if (isFullScreen()) applyWindowHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initView(view: View) {
        onViewCreated(view)
    }

    /** Sets up the content view; runs once it exists, before observeViewModel. */
    open fun onViewCreated(view: View) {}

    /** True makes the window fill the screen's height instead of windowHeight. */
    open fun isFullScreen(): Boolean = false

    /** Whether the user may drag the dialog; a subclass that shows a drag handle answers true. */
    open fun isDraggable(): Boolean = true

    /** Undoes the dialog's window changes and closes it. */
    open fun restoreWindow() {
        dismissAllowingStateLoss()
    }

    /**
     * Final: always the layout passed to the constructor.
     */
    final override fun getLayoutId(): Int {
        // Final so a subclass cannot swap the layout after construction.
        return bottomLayoutId
    }
}
