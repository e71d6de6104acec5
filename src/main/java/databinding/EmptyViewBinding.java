package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonEmptyView;

/**
 * Binding whose root is a CommonEmptyView, holding its icon, title, subtitle and action text.
 */
public final class EmptyViewBinding implements ViewBinding {

    /**
     * CommonEmptyView instance displayed in the layout.
     */
    @NonNull
    public final CommonEmptyView emptyView;

    /**
     * ImageView displaying an icon.
     */
    @NonNull
    public final ImageView icon;

    /**
     * AppCompatTextView displaying the subtitle text.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * AppCompatTextView displaying an action text.
     */
    @NonNull
    public final AppCompatTextView actionText;

    /**
     * AppCompatTextView displaying the title text.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Constructor for EmptyViewBinding.
     * Initializes the EmptyViewBinding with the provided views.
     *
     * @param emptyView     CommonEmptyView instance used in the containing layout.
     * @param titleText     AppCompatTextView displaying the title text.
     * @param icon          ImageView displaying an icon.
     * @param subtitleText  AppCompatTextView displaying the subtitle text.
     * @param actionText    AppCompatTextView displaying an action text.
     */
    public EmptyViewBinding(@NonNull CommonEmptyView emptyView, @NonNull AppCompatTextView titleText, @NonNull ImageView icon, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView actionText) {
        // titleText is the second parameter but the last field. The three text parameters share
        // one type, so callers must keep this order.
        this.emptyView = emptyView;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.titleText = titleText;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root view, which is the CommonEmptyView itself.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns emptyView, the CommonEmptyView itself.
        return emptyView;
    }
}
