/*
 * Holds the geometry, touch points, direction and linear-speed Scroller shared by page-turn
 * animations, and declares the draw, touch and scroll hooks a subclass fills in. setDownPoint
 * records the press, setMovePoint records each later position, and subclasses read downX and moveX
 * in their drawing and auto-scroll code.
 */
package com.teltavik.book.reader.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.teltavik.book.reader.core.PageView;

public abstract class PageAnimation {
    public float downX;
    public float downY;
    public float lastY;
    public float moveX;
    public float moveY;
    public Direction direction = Direction.NONE;
    public boolean isRunning = false;

    public final int pageWidth;
    public final int pageHeight;

    public final Scroller scroller;

    public final int margin;

    public final int screenWidth;
    public final int screenHeight;
    public final PageView pageView;
    public final PageView.PageTurnListener listener;

    public PageAnimation(int width, int height, int margin, PageView pageView, PageView.PageTurnListener listener) {
        this.screenWidth = width;
        this.screenHeight = height;
        this.margin = margin;
        this.pageWidth = width;
        // The margin is removed from both top and bottom, so height 2000 with margin 40 gives a
        // page height of 1920.
        this.pageHeight = height - (margin * 2);
        this.pageView = pageView;
        this.listener = listener;
        scroller = new Scroller(pageView.getContext(), new LinearInterpolator());
    }

    public abstract Bitmap getNextBitmap();

    public abstract Bitmap getCurrentBitmap();

    public abstract void draw(Canvas canvas);

    public abstract boolean isAnimating();

    public abstract void onTouchEvent(MotionEvent event);

    public abstract void computeScroll();

    /**
     * 开始动画
     */
    public abstract void startAutoScroll();

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setDownPoint(float x, float y) {
        this.downX = x;
        this.downY = y;
        // On a press, lastY starts at the press point.
        lastY = y;
    }

    public void setMovePoint(float x, float y) {
        // lastY keeps the previous moveY, so it trails one call behind.
        this.lastY = this.moveY;
        this.moveX = x;
        this.moveY = y;
    }

    /**
     * 滑动方向
     */
    public enum Direction {
        /**
         * NONE, NEXT and PRE are horizontal; UP and DOWN are not.
         */
        NONE(true), NEXT(true), PRE(true), UP(false), DOWN(false);

        Direction(boolean isHorizontal) {
            this.isHorizontal = isHorizontal;
        }

        public final boolean isHorizontal;
    }
}
