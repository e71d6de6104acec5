/*
 * Makes a RecyclerView claim a touch gesture once the finger has moved mostly sideways, then stops
 * its ancestors from intercepting the rest of that gesture. ACTION_DOWN stores the start point and
 * each ACTION_MOVE compares against it using a fixed slop. ACTION_UP clears the start point and
 * drops interception, and every other action keeps the base class result.
 */
package com.teltavik.book.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ScrollRecyclerView : RecyclerView {
    /**
     * Coordinates of the last ACTION_DOWN in view pixels, reset to 0 on ACTION_UP.
     */
    @JvmField
    var downX = 0f
    @JvmField
    var downY = 0f

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var result = super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //1、记录坐标
                downX = ev.x
                downY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: a down at (0,0) and a move to (30,15) give slopX 30 and slopY 15. Both
                // exceed 10 and 30 > 15, so the move is intercepted. A move to (30,5) is not
                // intercepted, because slopY stays under the slop.
                val slopX = abs((ev.x - downX).toDouble()).toFloat()
                val slopY = abs((ev.y - downY).toDouble()).toFloat()
                Log.i("scroll", "slopX=$slopX, slopY=$slopY")
                //2、横向和纵向位移都超过误差值才处理
                if (slopX > TouchSlop && slopY > TouchSlop) {
                    //3、判断横向手势大，搞事！横向利于子类
                    if (slopX > slopY) {
                        result = true
                        // 事件交给自己 子类处理
                        // 禁止父控件拦截后续事件
                        this.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                downX = 0f
                downY = 0f
                result = false
            }

            else -> {}
        }
        Log.i("scroll", "intercept" + ev.action +"=" + result)
        return result
    }
    companion object {
        private const val TouchSlop = 10f //滑动误差值
    }
}
