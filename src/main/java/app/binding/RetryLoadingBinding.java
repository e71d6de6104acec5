package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.ui.CommonRetryView;

import androidx.viewbinding.ViewBinding;

/**
 * Loading state: a ProgressBar and a CommonRetryView under a ConstraintLayout root. Which one
 * shows is not decided in this class.
 */
public final class RetryLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CommonRetryView retryView;

    public RetryLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
                               @NonNull CommonRetryView retryView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.retryView = retryView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
