/*
 * Binds layout_interested_loading, a ConstraintLayout root holding a ProgressBar and a
 * CommonRetryView. inflate builds the tree and attaches it if asked, then bind finds the two
 * children and either returns a binding or throws a NullPointerException that names the first
 * missing id.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.ui.CommonRetryView;

import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static RetryLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps the layout params from
        // parent while leaving the choice to attach with the caller.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.layout_interested_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetryLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The progress bar id comes from com.teltavik.book.base.R while retry_view comes from
            // com.teltavik.book.story.R, so the layout must carry ids from both resource classes.
            id = com.teltavik.book.base.R.id.loading_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.retry_view;
            CommonRetryView retryView = ViewBindings.findChildViewById(rootView, id);
            if (retryView == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root makes bind throw
            // ClassCastException after both lookups have succeeded.
            return new RetryLoadingBinding((ConstraintLayout) rootView, progressBar, retryView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
