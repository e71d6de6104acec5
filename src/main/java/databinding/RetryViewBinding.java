package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.ui.CommonRetryView;

/**
 * Binding whose root is a CommonRetryView. Note that its field named retry is an inner
 * ConstraintLayout, not the view getRoot returns.
 */
public final class RetryViewBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final CommonRetryView retryView;

    /**
     * ImageView displaying an icon.
     */
    @NonNull
    public final AppCompatImageView icon;

    /**
     * AppCompatTextView displaying a retry text.
     */
    @NonNull
    public final AppCompatTextView errorRetry;

    /**
     * ConstraintLayout inside the retry view.
     */
    @NonNull
    public final ConstraintLayout retry;

    /**
     * Each parameter is stored in the field of the same name, and the four types differ.
     */
    public RetryViewBinding(@NonNull CommonRetryView retryView, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView errorRetry, @NonNull ConstraintLayout retry) {
        this.retryView = retryView;
        this.icon = icon;
        this.errorRetry = errorRetry;
        this.retry = retry;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root view, which is the CommonRetryView itself.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns retryView, not the field named retry.
        return retryView;
    }

    @NonNull
    public static RetryViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.base.R.id.error_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.teltavik.book.base.R.id.error_retry;
            AppCompatTextView errorRetry = ViewBindings.findChildViewById(rootView, id);
            if (errorRetry == null) {
                break missingId;
            }

            id = com.teltavik.book.base.R.id.retry;
            ConstraintLayout retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            return new RetryViewBinding((CommonRetryView) rootView, icon, errorRetry, retry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
