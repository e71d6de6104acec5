/*
 * Binds layout_search_error: inflate builds the layout from the story module, and bind looks up
 * the empty view and then the retry view, failing on the first one absent. getRoot is final and
 * returns the ConstraintLayout field as a View, while callers that want the layout type can read
 * rootView directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.ui.CommonEmptyView;
import com.teltavik.book.base.ui.CommonRetryView;

/**
 * Empty and retry views that share one ConstraintLayout root. Code that uses this binding decides
 * which one is visible.
 */
public final class LayoutSearchErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyView emptyErrorView;

    @NonNull
    public final CommonRetryView retryView;

    /**
     * Arguments follow the field order: root, empty view, retry view.
     */
    public LayoutSearchErrorBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEmptyView emptyErrorView,
                             @NonNull CommonRetryView retryView) {
        this.rootView = rootView;
        this.emptyErrorView = emptyErrorView;
        this.retryView = retryView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_search_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchErrorBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the throw after the block always reports the view being
        // sought, for example retry_view when only the empty view exists.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.empty_error_view;
            CommonEmptyView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
            if (emptyErrorView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.retry_view;
            CommonRetryView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            // Reached only when both children were found; the root cast comes last, so a root that
            // is not a ConstraintLayout passes both lookups and then throws ClassCastException.
            return new LayoutSearchErrorBinding((ConstraintLayout) rootView, emptyErrorView, retryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
