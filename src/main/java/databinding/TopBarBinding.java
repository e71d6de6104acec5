/*
 * Holds the views of the shared top bar: a back and a share icon, two ConstraintLayouts, and a
 * title and subtitle text. bind checks the six child ids in a fixed order inside a labeled block
 * and returns a new binding once every lookup has succeeded. The first lookup that returns null
 * breaks out of the block. The id left in the shared local is then turned into its resource name
 * for the NullPointerException. getRoot returns the bar itself.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.R;
import com.teltavik.book.base.ui.CommonTopBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopBarBinding implements ViewBinding {
    @NonNull
    public final CommonTopBar topBar;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public TopBarBinding(@NonNull CommonTopBar topBar, @NonNull AppCompatImageView backIcon,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView shareIcon,
            @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.topBar = topBar;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.shareIcon = shareIcon;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return topBar;
    }

    /**
     * The bar inflates its layout into itself, so rootView is the CommonTopBar and the child ids
     * are looked up under it.
     */
    @NonNull
    public static TopBarBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        missingId:
        {
            id = R.id.back;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.left_cl;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // The right icon and the right_cl layout fill the fields named shareIcon and
            // bottomLayout, so field names do not follow the ids here.
            id = R.id.right;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = R.id.right_cl;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_right;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded; the cast throws ClassCastException
            // unless rootView is a CommonTopBar.
            return new TopBarBinding((CommonTopBar) rootView, backIcon, contentLayout, shareIcon,
                    bottomLayout, titleText, subtitleText);
        }
        // Example: if back is found but left_cl is not, id still holds R.id.left_cl here, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
