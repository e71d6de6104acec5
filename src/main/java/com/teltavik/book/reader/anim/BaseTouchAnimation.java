/*
 * Turns touch events into a horizontal page-turn drag over two full-page RGB_565 bitmaps, leaving
 * the look to subclasses through drawMoving, drawStatic and startAutoScroll. onTouchEvent resets
 * state on press, decides on move whether the finger passed touch slop and whether the turn goes
 * to the next or previous page, and on release finishes the turn or cancels it and restores the
 * page. The Scroller only moves the move point when computeScroll polls it, and mIsRunning decides
 * whether draw shows the moving or static frame.
 */
package com.teltavik.book.reader.anim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.reader.pageloader.PageData;
import app.reader.pageloader.PageLoader;

import com.teltavik.book.reader.core.PageView;

import java.util.List;

public abstract class BaseTouchAnimation extends PageAnimation {
    public Bitmap nextPage;
    public Bitmap currentPage;

    /**
     * Set when a drag reverses against its chosen direction; on release it cancels the turn.
     */
    public boolean isBackward = false;
    /**
     * Last handled move position; both zero means no move has been handled since the press, which
     * marks the move that picks the direction.
     */
    public int startX = 0;
    public int startY = 0;
    public boolean isMoved = false;
    public boolean isNext = false;
    /**
     * Set when the chosen direction has no page, so the release starts no animation.
     */
    public boolean noNextPage = false;
    public boolean mIsRunning = false;
    // 上次的点击时间
    public long lastAnimStart = 0;

    public BaseTouchAnimation(int screenWidth, int screenHeight, PageView pageView, PageView.PageTurnListener listener) {
        super(screenWidth, screenHeight, 0, pageView, listener);
        // Both bitmaps are pageWidth by pageHeight, and margin is 0 here so pageHeight equals the
        // screen height; at 2 bytes per pixel a 1080x2340 page takes about 5 MB.
        currentPage = Bitmap.createBitmap(this.pageWidth, this.pageHeight, Bitmap.Config.RGB_565);
        nextPage = Bitmap.createBitmap(this.pageWidth, this.pageHeight, Bitmap.Config.RGB_565);
    }

    /**
     * 绘制移动效果
     */
    public abstract void drawMoving(Canvas canvas);

    /**
     * 绘制静态效果
     */
    public abstract void drawStatic(Canvas canvas);

    @Override
    public final void draw(Canvas canvas) {
        if (mIsRunning) {
            drawMoving(canvas);
        } else {
            // While idle after a cancelled turn, nextPage becomes a mutable copy of currentPage,
            // made anew on each such draw.
            if (isBackward) {
                nextPage = currentPage.copy(Bitmap.Config.RGB_565, true);
            }
            drawStatic(canvas);
        }
    }

    @Override
    public final Bitmap getNextBitmap() {
        return nextPage;
    }

    @Override
    public final Bitmap getCurrentBitmap() {
        return currentPage;
    }

    @Override
    public final boolean isAnimating() {
        return this.mIsRunning;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        int x = (int) event.getX();
        float tempX = (float) x;
        float tempY = (float) y;

        // Runs for every action, including the press, so lastY also shifts here.
        setMovePoint(tempX, tempY);
        View pv = pageView;
        switch (event.getAction()) {
            // A new gesture clears every per-gesture flag; a scroll still in progress is stopped
            // and the page jumps to its end position.
            case MotionEvent.ACTION_DOWN:
                this.startX = 0;
                this.startY = 0;
                isMoved = false;
                noNextPage = false;
                isNext = false;
                mIsRunning = false;
                isBackward = false;

                setDownPoint(tempX, tempY);

                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    mIsRunning = false;
                    setMovePoint(scroller.getFinalX(), scroller.getFinalY());
                    pv.postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int mTouchSlop = (int) ViewConfiguration.get(pv.getContext()).getScaledTouchSlop();
                int mLastX = startX;
                int mLastY = startY;

                // 判断手指移动了多少个像素
                if (!isMoved) {
                    // Once past slop on either axis, isMoved stays true for the rest of the
                    // gesture; with slop 24 and a press at x=100, a move to x=120 is still a tap,
                    // while x=130 counts as a drag.
                    isMoved = Math.abs(((float) downX) - tempX) > mTouchSlop || Math.abs(((float) downY) - tempY) > mTouchSlop;
                }
                if (isMoved) {
                    // The first move past slop picks the direction: finger right of the press
                    // point means previous page, left or equal means next.
                    if (mLastX == 0 && mLastY == 0) {
                        if (tempX - downX > 0) {
                            // 判断为notNext，可以快速向右滑动
                            isNext = false;
                            // A previous-page drag within 100 ms of the last one is skipped for
                            // this move; startX stays zero, so a later move tries again.
                            if (System.currentTimeMillis() - lastAnimStart < 100) {
                                break;
                            }
                            boolean hasPrev = listener.hasPrevPage();
                            setDirection(Direction.PRE);
                            lastAnimStart = System.currentTimeMillis();

                            // With no page that way, noNextPage blocks the release animation, and
                            // startX stays zero, so later moves check again.
                            if (!hasPrev) {
                                noNextPage = true;
                                break;
                            }
                        } else {
                            // 快速向左滑动
                            isNext = true;
                            boolean hasNext = listener.hasNextPage();
                            setDirection(Direction.NEXT);

                            if (!hasNext) {
                                noNextPage = true;
                                break;
                            }
                        }
                    } else {
                        // 判断是向左滑动还是向右滑动
                        if (isNext) {
                            if (x - mLastX > 0) {
                                isBackward = true;
                            } else {
                                isBackward = false;
                            }
                        } else {
                            if (x - mLastX < 0) {
                                isBackward = true;
                            } else {
                                isBackward = false;
                            }
                        }
                    }
                    // A stored position sends the next move to the compare branch, and mIsRunning
                    // makes draw use drawMoving.
                    startX = x;
                    startY = y;
                    mIsRunning = true;
                    pv.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap with no drag picks the direction by screen half: on a 1080-wide screen,
                // x=539 goes back and x=540 goes forward; with no page that way, return skips the
                // auto-scroll.
                if (!isMoved) {
                    // 根据x,y 的坐标，判断是向前 or 向后
                    if (x < (screenWidth / 2)) {
                        isNext = false;
                    } else {
                        isNext = true;
                    }
                    if (isNext) {
                        boolean hasNext = listener.hasNextPage();
                        setDirection(Direction.NEXT);

                        if (!hasNext) {
                            return;
                        }
                    } else {
                        boolean hasPrev = listener.hasPrevPage();
                        setDirection(Direction.PRE);

                        if (!hasPrev) {
                            return;
                        }
                    }
                }

                // On cancel, at page 0 of a chapter above getLastChapterIndex the loader drops the
                // next chapter; with no page list, or at the last page of a chapter below it, it
                // drops the previous chapter; then it returns to the previous page.
                if (isBackward) {
                    // 取消翻页，恢复之前的章节和页面
                    PageView view = pageView;
                    PageView.Callback callback = view.callback;
                    PageLoader pageLoader = view.pageLoader;
                    int position = pageLoader.getCurrentPage().getIndex();
                    if (position == 0 && pageLoader.getChapterIndex() > pageLoader.getLastChapterIndex()) {
                        pageLoader.cancelNextChapter();
                    } else {
                        List<PageData> curPageList = pageLoader.getPages();
                        if (curPageList == null || position == curPageList.size() - 1 && pageLoader.getChapterIndex() < pageLoader.getLastChapterIndex()) {
                            pageLoader.cancelPreChapter();
                        }
                    }
                    pageLoader.setCurrentPage(pageLoader.getPrevPage());
                }

                // Unless the chosen direction had no page, release hands the subclass the finish
                // or undo scroll from the current move point.
                if (!noNextPage) {
                    mIsRunning = true;
                    startAutoScroll();
                    // 产生动画
                    pv.invalidate();
                }
                break;
        }
    }

    @Override
    public final void computeScroll() {
        View pv = pageView;
        // computeScrollOffset is false once the scroll has ended, so polling then changes nothing;
        // the frame at the final position clears mIsRunning, so the next draw is static.
        if (scroller.computeScrollOffset()) {
            // 获得当前的位置
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            setMovePoint(x, y);
            if (scroller.getFinalX() == x && scroller.getFinalY() == y) {
                mIsRunning = false;
            }
            // 不断地执行动画
            pv.postInvalidate();
        }
    }

}
