/*
 * Pairs the ConstraintLayout root of share_dialog_invite_share with its line1 view; there is no
 * inflate or bind, so callers must find line1 themselves and pass both views to the public
 * constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for share_dialog_invite_share; of its children only line1 is kept.
 */
public final class ShareDialogInviteShareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View line1;

    public ShareDialogInviteShareBinding(@NonNull ConstraintLayout root, @NonNull View line1) {
        this.root = root;
        this.line1 = line1;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
