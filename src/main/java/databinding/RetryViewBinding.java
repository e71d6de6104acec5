package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRetryView;

/**
 * Binding whose root is a CommonRetryView. Note that its field named root is an inner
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
    public final AppCompatTextView retryText;

    /**
     * ConstraintLayout inside the retry view.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Each parameter is stored in the field of the same name, and the four types differ.
     */
    public RetryViewBinding(@NonNull CommonRetryView retryView, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView retryText, @NonNull ConstraintLayout root) {
        this.retryView = retryView;
        this.icon = icon;
        this.retryText = retryText;
        this.root = root;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root view, which is the CommonRetryView itself.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns retryView, not the field named root.
        return retryView;
    }
}
