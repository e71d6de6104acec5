/*
 * Slides the current page off to the left, or the previous page in from the left, with a 30-pixel
 * shadow on the moving edge. drawMoving cuts one bitmap into the srcRect/dstRect pair from the
 * press and move points, drawStatic shows the resting page, and startAutoScroll gives the Scroller
 * the remaining distance, which computeScroll then feeds back into moveX until the turn finishes
 * or is undone.
 */
package com.teltavik.book.reader.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.teltavik.book.reader.core.PageView;

public final class SlideAnimation extends BaseTouchAnimation {
    public Rect dstRect;    //拖动页还需要显示的区域
    public Rect srcRect;    //当前页面显示的区域
    public GradientDrawable shadowDrawable;


    public SlideAnimation(int screenWidth, int screenHeight, PageView pageView, PageView.PageTurnListener listener) {
        super(screenWidth, screenHeight, pageView, listener);
    }

    @Override
    public final void startAutoScroll() {
        int dx;
        int dy;
        // 将动画滑行到指定位置
        final int duration = 400;  //  动画时长，单位毫秒
        switch (direction) {
            case NEXT:
                if (isBackward) {
                    // The visible drag length is pageWidth - downX + moveX; with width 1000, a
                    // press at 800 and a move at 500, 700 pixels still show. An undone turn
                    // scrolls right by 1000 - 700 = 300, while a finished one scrolls left by 700,
                    // so the page leaves the screen.
                    int dragLength = (int) (pageWidth - downX + moveX);
                    dx = pageWidth - (dragLength > pageWidth ? pageWidth : dragLength);
                } else {
                    dx = (int) -(pageWidth - downX + moveX);
                }
                break;
            default:
                // For previous, an undone turn scrolls moveX back to 0 and a finished one to
                // pageWidth; moveX 400 on width 1000 gives -400 or +600.
                dx = isBackward ? (int) -moveX : (int) (pageWidth - moveX);
                break;
        }
        dy = 0;
        // Duration scales with distance, 400 ms for a full page width; dx 300 of 1000 gives 120
        // ms.
        int duration2 = (duration * (Math.abs(dx))) / pageWidth;
        scroller.startScroll((int) moveX, 0, (int) dx, (int) dy, duration2);
    }

    @Override
    public final void drawMoving(Canvas canvas) {
        int distance;   // 拖动距离
        int pageWidthMargin = pageWidth;
        Rect mSrcRect = srcRect;
        Rect mDestRect = dstRect;

        switch (direction) {
            case NEXT:
                // Next: the current page's rightmost dragLength pixels are drawn at the left edge
                // over the next page, and the cap keeps a drag to the right of the press point
                // from stretching it.
                int dragLength = (int) (pageWidthMargin - downX + moveX);
                if (dragLength > pageWidthMargin) {
                    dragLength = pageWidthMargin;
                }
                int startX = pageWidthMargin - dragLength;
                mSrcRect.left = startX;
                mDestRect.right = dragLength;

                canvas.drawBitmap(nextPage, 0, 0, null);
                canvas.drawBitmap(currentPage, mSrcRect, mDestRect, null);

                GradientDrawable gradientRight = shadowDrawable;
                int left = dragLength;   // 阴影的起始位置即拖动的位置
                int right = dragLength + 30;
                gradientRight.setBounds(left, 0, right, screenHeight);
                gradientRight.draw(canvas);
                break;
            default:
                // Previous: the page held in nextPage slides in over the current page, its
                // rightmost moveX pixels filling the first moveX pixels of the screen.
                distance = (int) moveX;
                mSrcRect.left = (int) (pageWidthMargin - moveX);
                mDestRect.right = (int) moveX;

                canvas.drawBitmap(currentPage, 0, 0, null);
                canvas.drawBitmap(nextPage, mSrcRect, mDestRect, null);

                // 左边阴影
                GradientDrawable gradientLeft = shadowDrawable;
                int left2 = distance;   // 阴影的起始位置即拖动的位置
                int right2 = distance + 30;
                gradientLeft.setBounds(left2, 0, right2, screenHeight);
                gradientLeft.draw(canvas);
                break;
        }
    }

    @Override
    public final void drawStatic(Canvas canvas) {
        // 复制出来一份
        if (isBackward) {
            // After a cancelled turn, currentPage is shown and nextPage is replaced by a copy of
            // it; otherwise the page turned to, held in nextPage, is shown.
            nextPage = currentPage.copy(Bitmap.Config.RGB_565, true);
            canvas.drawBitmap(currentPage, 0, 0, null);
        } else {
            canvas.drawBitmap(nextPage, 0, 0, null);
        }
    }
}
