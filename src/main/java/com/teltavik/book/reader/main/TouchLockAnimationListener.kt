/*
 * Turns off touch on the page view when the animation starts; TouchUnlockAnimationListener does
 * the reverse at the end.
 */
package com.teltavik.book.reader.main

import android.view.animation.Animation

// 动画开始时禁止翻页视图响应触摸
class TouchLockAnimationListener(
    val fragment: BookReaderFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        fragment.binding.pageView.setCanTouch(false)
    }

    /**
     * Repeat and end do nothing here, so touch stays off until something else turns it back on.
     */
    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}
}
