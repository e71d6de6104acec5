package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.base.ui.CommonEmptyView;

/**
 * Views of item_empty_message.xml, found by the first commit's ids.
 */
public final class ItemEmptyMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyView emptyErrorView;

    private ItemEmptyMessageBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEmptyView emptyErrorView) {
        this.rootView = rootView;
        this.emptyErrorView = emptyErrorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.user.R.layout.item_empty_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.user.R.id.empty_error_view;
            CommonEmptyView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
            if (emptyErrorView == null) {
                break missingId;
            }

            return new ItemEmptyMessageBinding((ConstraintLayout) rootView, emptyErrorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
