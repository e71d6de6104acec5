package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonEmptyView;
import com.teltavik.book.base.ui.CommonRetryView;

/**
 * Empty and retry views that share one ConstraintLayout root. Code that uses this binding decides
 * which one is visible.
 */
public final class EmptyRetryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyView emptyView;

    @NonNull
    public final CommonRetryView retryView;

    /**
     * Arguments follow the field order: root, empty view, retry view.
     */
    public EmptyRetryBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEmptyView emptyView,
                             @NonNull CommonRetryView retryView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.retryView = retryView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
