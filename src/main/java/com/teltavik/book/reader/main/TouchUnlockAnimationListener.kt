/*
 * Turns page-view touch back on when the animation ends; start and repeat do nothing, so touch
 * keeps its prior setting during the run.
 */
package com.teltavik.book.reader.main

import android.view.animation.Animation

// 动画结束后恢复翻页视图的触摸
class TouchUnlockAnimationListener(
    val fragment: BookReaderFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        fragment.binding.pageView.setCanTouch(true)
    }
}
