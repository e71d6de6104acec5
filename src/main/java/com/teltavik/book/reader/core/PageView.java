/*
 * Shows the book page and turns it. The constructor reads colours, text size and page mode from
 * ReadPreferences and links the PageLoader back to this view. The first onSizeChanged with a
 * non-zero size gives the loader its geometry and paints, builds a SlideAnimation and draws the
 * current page. The loader always renders into the animation's next bitmap, while onDraw paints
 * the background and lets the animation draw. Touches go to the animation, which asks turnListener
 * for a neighbour page; turnToPrev and turnToNext move the loader and redraw. Setters store a
 * value and redraw, and restyle the paints when the text changes.
 */
package com.teltavik.book.reader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.reader.pageloader.PageData;
import app.reader.pageloader.PageLoader;
import app.settings2.ReadPreferences;
import com.teltavik.book.reader.anim.BaseTouchAnimation;
import com.teltavik.book.reader.anim.PageAnimation;
import com.teltavik.book.reader.anim.SlideAnimation;
import ui.holder.RootLayoutProvider;

/**
 * 閱讀頁面：PageLoader 把頁面畫進翻頁動畫的 bitmap，觸控交給動畫處理。
 * A tap in the middle third asks the listener to show or hide the bars instead of turning.
 * Colours, text size and page mode start from the saved read preferences.
 */
public class PageView extends FrameLayout {

    /**
     * Asked by the turn animation whether a page exists that way; answering true has already
     * moved the loader to it.
     */
    public interface PageTurnListener {
        boolean hasPrevPage();

        boolean hasNextPage();
    }

    /**
     * onPageTurnRequested runs on a centre tap, and the UP of that tap is then withheld from the
     * animation.
     */
    public interface PageViewListener {
        void onPageTurnRequested();
    }

    public interface ThemeChangeCallback {
        void applyTheme(int theme, int fontFamily, int allowed);
    }

    /**
     * Owner-side hooks of the page view.
     */
    public interface Callback {
    }

    /**
     * Final, and wired back to this view in the constructor; every draw and turn goes through it.
     */
    public final PageLoader pageLoader = new PageLoader();
    public Callback callback;
    public PageViewListener pageViewListener;
    public RootLayoutProvider rootLayoutProvider;
    public boolean coverViewEnabled = false;
    public Bitmap coverBitmap;

    private int pageBackground;
    private int textColor;
    private int textSize;
    private int pageMode;
    /**
     * While false, every touch is consumed and none reaches the animation.
     */
    private boolean canTouch = true;
    /**
     * Latches to true once a gesture passes the touch slop, and resets on each ACTION_DOWN; a tap
     * is an UP while it is still false.
     */
    private boolean isMove = false;
    private int downX = 0;
    private int downY = 0;
    /**
     * Null until the first onSizeChanged with a non-zero size, so drawing, touch handling and
     * bitmap lookups all check it first.
     */
    private PageAnimation pageAnimation;

    /**
     * Both answers delegate to the turn methods below, which have already redrawn before they
     * return true.
     */
    private final PageTurnListener turnListener = new PageTurnListener() {
        @Override
        public boolean hasPrevPage() {
            return turnToPrev();
        }

        @Override
        public boolean hasNextPage() {
            return turnToNext();
        }
    };

    public PageView(@NonNull Context context) {
        this(context, null);
    }

    public PageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A FrameLayout skips onDraw unless told otherwise.
        setWillNotDraw(false);
        // Preferences are read only once here; later changes arrive only through the setters.
        ReadPreferences preferences = new ReadPreferences();
        pageBackground = preferences.getPageBackgroundColor();
        textColor = preferences.getTextColor();
        textSize = preferences.getTextSize();
        pageMode = preferences.getPageMode();
        // The loader receives this view and the context before any size is known.
        pageLoader.pageView = this;
        pageLoader.context = context;
    }

    /**
     * Converts dp to pixels, rounding half up: dp(12) at density 2.625 is 31.5 + 0.5, which gives
     * 32.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size leaves the loader unconfigured and the animation null, so later steps wait
        // for a real size.
        if (w == 0 || h == 0) {
            return;
        }
        pageLoader.setViewWidth(w);
        pageLoader.setViewHeight(h);
        pageLoader.setMarginLeft(dp(16));
        pageLoader.setMarginTop(dp(28));
        // At a width of 1080 and density 2.625, dp(16) is 42, so the text gets 1080 - 84 = 996
        // pixels.
        pageLoader.setContentWidth(w - dp(16) * 2);
        // The height loses the 28 dp margin twice plus the top padding; no padding is subtracted
        // from the width.
        pageLoader.setContentHeight(h - dp(28) * 2 - getPaddingTop());

        // Fresh paints replace the loader's paints on every size change, so their size and colour
        // must be set again afterwards.
        TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        pageLoader.contentPaint = contentPaint;
        TextPaint headerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        headerPaint.setTextSize(dp(12));
        pageLoader.headerPaint = headerPaint;
        Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        infoPaint.setTextSize(dp(12));
        pageLoader.infoPaint = infoPaint;
        pageLoader.batteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pageLoader.coverPaint = new Paint();
        // Styling runs once the paints exist. The animation is built before drawing because
        // drawCurrentPage needs its bitmap.
        applyTextStyle();
        createAnimation(w, h);
        drawCurrentPage(false);
    }

    /**
     * Pushes the text size and colour into the loader's paints; line and paragraph spacing follow
     * the text size.
     */
    private void applyTextStyle() {
        // Before the view has a width, only the fields change. onSizeChanged calls this again
        // after creating the paints, so a size set early is not lost.
        if (getWidth() == 0) {
            return;
        }
        pageLoader.contentPaint.setTextSize(textSize);
        pageLoader.contentPaint.setColor(textColor);
        pageLoader.headerPaint.setColor(textColor);
        pageLoader.infoPaint.setColor(textColor);
        pageLoader.batteryPaint.setColor(textColor);
        // Integer halving: a text size of 45 gives a line spacing of 22 and a paragraph spacing of
        // 45.
        pageLoader.setLineSpacing(textSize / 2);
        pageLoader.setParagraphSpacing(textSize);
    }

    /**
     * Every page mode turns with the slide animation.
     */
    private void createAnimation(int w, int h) {
        SlideAnimation animation = new SlideAnimation(w, h, this, turnListener);
        // Source and destination rects span the whole view, so the slide moves page bitmaps at
        // full size.
        animation.srcRect = new Rect(0, 0, w, h);
        animation.dstRect = new Rect(0, 0, w, h);
        animation.shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0x66111111, 0x00000000});
        pageAnimation = animation;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background goes first, so any area the animation leaves undrawn shows the page
        // colour, as does the whole view before an animation exists.
        canvas.drawColor(pageBackground);
        if (pageAnimation != null) {
            pageAnimation.draw(canvas);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (pageAnimation != null) {
            // Called during each draw pass; the animation uses it to step a turn that is running.
            pageAnimation.computeScroll();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true even when the event is ignored keeps the gesture here, so it never falls
        // through to views beneath.
        if (!canTouch || pageAnimation == null) {
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                isMove = false;
                // DOWN always reaches the animation, so the animation has the start point if the
                // gesture later becomes a drag.
                pageAnimation.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves stay local until one axis passes the slop. With a slop of 24 px, a finger
                // 30 px right of its down point starts a drag, and every later move is forwarded.
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!isMove) {
                    isMove = Math.abs(downX - x) > slop || Math.abs(downY - y) > slop;
                }
                if (isMove) {
                    pageAnimation.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 點擊中間區域：呼出選單，不翻頁
                if (!isMove && x > getWidth() / 3 && x < getWidth() * 2 / 3
                        && y > getHeight() / 3 && y < getHeight() * 2 / 3) {
                    if (pageViewListener != null) {
                        pageViewListener.onPageTurnRequested();
                    }
                    return true;
                }
                // A tap outside the centre box, or the end of a drag, goes to the animation, which
                // decides whether to turn.
                pageAnimation.onTouchEvent(event);
                break;
            default:
                // Other actions, such as cancel, are forwarded unfiltered.
                pageAnimation.onTouchEvent(event);
                break;
        }
        return true;
    }

    private boolean turnToPrev() {
        // Without an initialised, ready loader no turn happens, and the animation receives false.
        if (!pageLoader.getInitialized() || !pageLoader.isReadyToRead()) {
            return false;
        }
        PageData current = pageLoader.getCurrentPage();
        // Within a chapter, page index 3 steps to index 2, and index 3 is kept as the previous
        // page.
        if (current != null && current.getIndex() > 0) {
            pageLoader.setPrevPage(current);
            pageLoader.setCurrentPage(pageLoader.getPage(current.getIndex() - 1));
        } else {
            // At the first page, or with no current page, the loader changes chapter; false here
            // means there is no earlier chapter to go back to.
            if (!pageLoader.moveToPrevPage()) {
                return false;
            }
            pageLoader.setPrevPage(current);
            // pages is read after the move, so it is the earlier chapter's list; if that list is
            // empty, the current page is left unchanged.
            List<PageData> pages = pageLoader.getPages();
            // Going back into a chapter opens it at its last page.
            if (pages != null && !pages.isEmpty()) {
                pageLoader.setCurrentPage(pageLoader.getPage(pages.size() - 1));
            }
        }
        // Drawn only after the loader's current page has changed, so the new page lands in the
        // animation's bitmap.
        drawNextPage();
        return true;
    }

    private boolean turnToNext() {
        if (!pageLoader.getInitialized() || !pageLoader.isReadyToRead()) {
            return false;
        }
        PageData current = pageLoader.getCurrentPage();
        List<PageData> pages = pageLoader.getPages();
        // With five pages, index 3 steps to index 4. Index 4, a null current page or a null list
        // falls through to the next chapter.
        if (current != null && pages != null && current.getIndex() < pages.size() - 1) {
            pageLoader.setPrevPage(current);
            pageLoader.setCurrentPage(pageLoader.getPage(current.getIndex() + 1));
        } else {
            // false means the loader has no next chapter, so the turn is refused.
            if (!pageLoader.moveToNextPage()) {
                return false;
            }
            pageLoader.setPrevPage(current);
            // The list is read again after the move, so index 0 refers to the new chapter's first
            // page.
            pages = pageLoader.getPages();
            if (pages != null && !pages.isEmpty()) {
                pageLoader.setCurrentPage(pageLoader.getPage(0));
            }
        }
        drawNextPage();
        return true;
    }

    /**
     * The shown page becomes the moving one, and the new page is drawn under it.
     */
    private void drawNextPage() {
        // Only a BaseTouchAnimation keeps the pair of bitmaps; other animations just receive the
        // new drawing.
        if (pageAnimation instanceof BaseTouchAnimation) {
            BaseTouchAnimation animation = (BaseTouchAnimation) pageAnimation;
            Bitmap shown = animation.currentPage;
            animation.currentPage = animation.nextPage;
            animation.nextPage = shown;
        }
        // isUpdate is false, so the whole page is drawn rather than only the battery and time.
        pageLoader.drawPage(getBgBitmap(), false);
    }

    /**
     * Redraws the page the loader holds; an update only refreshes the battery and time.
     */
    public void drawCurrentPage(boolean isUpdate) {
        // Before sizing or loading, this only invalidates, so onDraw repaints the background and
        // whatever the animation already holds.
        if (pageAnimation == null || !pageLoader.getInitialized()) {
            invalidate();
            return;
        }
        pageLoader.drawPage(getBgBitmap(), isUpdate);
    }

    /**
     * The bitmap the loader draws the next shown page into.
     */
    public Bitmap getBgBitmap() {
        // Null until the animation exists; drawCurrentPage checks for the animation first, and
        // turns only come from an existing animation.
        return pageAnimation == null ? null : pageAnimation.getNextBitmap();
    }

    /**
     * The loader has no pages for the chapter yet; the view shows its loading state.
     */
    public void onChapterLoading() {
        invalidate();
    }

    public void refresh() {
        // Restyling comes first, so the redraw uses the new text size and colour.
        applyTextStyle();
        drawCurrentPage(false);
    }

    public void setCanTouch(boolean canTouch) {
        // Takes effect on the next event, so a gesture already under way stops reaching the
        // animation.
        this.canTouch = canTouch;
    }

    public int getPageBackground() {
        return pageBackground;
    }

    public void setPageBackground(int pageBackground) {
        // Only the fill in onDraw changes, so the redraw needs no restyle.
        this.pageBackground = pageBackground;
        drawCurrentPage(false);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        refresh();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        refresh();
    }

    public int getPageMode() {
        return pageMode;
    }

    public void setPageAnimMode(int pageMode) {
        this.pageMode = pageMode;
        // Before the first layout the mode is only stored. Otherwise a new slide animation
        // replaces the old one, and the page is drawn into its fresh bitmap.
        if (getWidth() != 0) {
            createAnimation(getWidth(), getHeight());
            drawCurrentPage(false);
        }
    }
}
