/*
 * Holds the reading page under a ConstraintLayout root. It keeps a PageView, a loading animation,
 * retry and empty views, three texts, an icon, a LinearLayout, a mask View and two nested
 * bindings. The constructor stores every reference as given. The getters after getRoot expose
 * these fields under the names of their layout ids: getMask returns dividerView, getProgress
 * returns animationView and getPvRead returns pageView. getBookFeedErrorInclude wraps emptyView in
 * a new single-method ViewBinding.
 */
package detailbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.teltavik.book.base.ui.CommonEmptyView;
import com.teltavik.book.base.ui.CommonRetryView;
import com.teltavik.book.reader.core.PageView;

import androidx.viewbinding.ViewBinding;

public final class PageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final CommonEmptyView emptyView;
    /**
     * A whole nested binding rather than a view; its own getRoot returns its toolbarLayout.
     */
    @NonNull
    public final ChapterSettingBinding errorInclude;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final PageView pageView;
    @NonNull
    public final CommonRetryView retryView;
    /**
     * Another nested binding; its getRoot returns its first FrameLayout, frameOne.
     */
    @NonNull
    public final ImageGroupBinding loadingInclude;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Takes thirteen arguments in field order, including the two nested bindings, which the caller
     * must already have built.
     */
    public PageBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage,
            @NonNull CommonEmptyView emptyView, @NonNull ChapterSettingBinding errorInclude,
            @NonNull AppCompatTextView titleText, @NonNull View dividerView,
            @NonNull AppCompatTextView subtitleText, @NonNull LottieAnimationView animationView,
            @NonNull PageView pageView, @NonNull CommonRetryView retryView,
            @NonNull ImageGroupBinding loadingInclude, @NonNull AppCompatTextView footerText,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.emptyView = emptyView;
        this.errorInclude = errorInclude;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.animationView = animationView;
        this.pageView = pageView;
        this.retryView = retryView;
        this.loadingInclude = loadingInclude;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /** The page mask (id mask), held as dividerView. */
    @NonNull
    public final View getMask() {
        // The mask is the field named dividerView; both names refer to one View.
        return dividerView;
    }

    /** The loading animation (id progress), held as animationView. */
    @NonNull
    public final LottieAnimationView getProgress() {
        return animationView;
    }

    /** The retry view (id retry), held as retryView. */
    @NonNull
    public final CommonRetryView getRetry() {
        return retryView;
    }

    /** The empty or error view (id empty_error_view), held as emptyView. */
    @NonNull
    public final CommonEmptyView getEmptyErrorView() {
        return emptyView;
    }

    /** The reading page (id pv_read), held as pageView. */
    @NonNull
    public final PageView getPvRead() {
        return pageView;
    }

    /** The empty or error view as an included layout, its root being emptyView. */
    @NonNull
    public final ViewBinding getBookFeedErrorInclude() {
        // ViewBinding has a single abstract method, getRoot, so a lambda implements it; each call
        // builds a new wrapper whose root is always emptyView.
        return () -> emptyView;
    }
}
