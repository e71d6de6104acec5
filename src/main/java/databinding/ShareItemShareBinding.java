package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for share_item_share: one share channel's icon above its title.
 */
public final class ShareItemShareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final AppCompatTextView tvShareTitle;

    public ShareItemShareBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivShare,
            @NonNull AppCompatTextView tvShareTitle) {
        this.root = root;
        this.ivShare = ivShare;
        this.tvShareTitle = tvShareTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
