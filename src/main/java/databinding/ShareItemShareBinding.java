/*
 * Groups the three views of one share entry, a ConstraintLayout root with an icon and a title
 * inside, so callers can reach them as fields. It looks nothing up itself. The caller must already
 * hold all three views and pass them to the constructor. getRoot then returns that same root for
 * attaching to a parent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a share item: an icon and a title text inside a ConstraintLayout.
 */
public final class ShareItemShareBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * ImageView displaying the share icon.
     */
    @NonNull
    public final ImageView ivShare;

    /**
     * AppCompatTextView displaying the share title.
     */
    @NonNull
    public final AppCompatTextView tvShareTitle;

    /**
     * Constructor for ShareItemShareBinding.
     * Initializes the ShareItemShareBinding with the specified root view, icon view and title view.
     *
     * @param root   The root ConstraintLayout view.
     * @param ivShare The ImageView for the share icon.
     * @param tvShareTitle The AppCompatTextView for the share title.
     */
    public ShareItemShareBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivShare, @NonNull AppCompatTextView tvShareTitle) {
        // The three parameters have different types, so passing them in the wrong order does not
        // compile.
        this.root = root;
        // The fields are final and public, so callers read the views directly and can never swap
        // them after construction.
        this.ivShare = ivShare;
        this.tvShareTitle = tvShareTitle;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root, not the icon or the title.
        return root;
    }

}
