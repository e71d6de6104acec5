/*
 * Builds the web page's view tree in code and keeps its parts as final fields for the activity to
 * reach. inflate makes a vertical LinearLayout holding, top to bottom, the top bar, a horizontal
 * progress bar and a FrameLayout that takes all remaining height. The web view and the error view
 * both fill that frame and are stacked in it. Only inflate calls the private constructor, so each
 * field is set once, and getRoot returns the LinearLayout that inflate made.
 */
package webbinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonEmptyView;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.webview.NovelWebView;

/**
 * Binding of the common web view page: the top bar and a thin progress bar above the web view,
 * with the error view laid over the web view and hidden until a load fails. The page has no
 * layout resource, so inflate builds the views in code.
 */
public final class ActivityWebviewBinding implements ViewBinding {

    /**
     * The vertical LinearLayout made by inflate; getRoot hands it out as the view to attach.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final ProgressBar progressIndicator;

    @NonNull
    public final NovelWebView webView;

    @NonNull
    public final CommonEmptyView errorView;

    private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull CommonTopBar topBar,
            @NonNull ProgressBar progressIndicator, @NonNull NovelWebView webView,
            @NonNull CommonEmptyView errorView) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.progressIndicator = progressIndicator;
        this.webView = webView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the inflater's context is used: there is no parent or attach flag, so the root carries
     * its own MATCH_PARENT params and attaching it is left to the caller.
     */
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // These are plain ViewGroup params because the root's future parent type is not known
        // here.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        CommonTopBar topBar = new CommonTopBar(context, null);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The horizontal style attribute gives a bar rather than the default spinner. While the
        // bar is GONE it takes no height, so the frame starts right under the top bar.
        ProgressBar progressIndicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressIndicator.setVisibility(View.GONE);
        root.addView(progressIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(context);
        // A height of 0 with weight 1 makes the frame take all the height left after the top bar
        // and the progress bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        NovelWebView webView = new NovelWebView(context, null);
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The error view is added after the web view, so the FrameLayout draws it on top. While it
        // is GONE it neither draws nor takes touches, and the web view underneath gets them.
        CommonEmptyView errorView = new CommonEmptyView(context, null);
        errorView.setVisibility(View.GONE);
        content.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return new ActivityWebviewBinding(root, topBar, progressIndicator, webView, errorView);
    }
}
