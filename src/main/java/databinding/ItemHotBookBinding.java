/*
 * Binds a layout whose only view is its BookHotView root, so bind searches for no child views. It
 * only checks the argument and casts it. inflate builds the layout and passes its root through the
 * same path.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teltavik.book.base.ui.book.BookHotView;

/**
 * The BookHotView is both the root and the only view exposed here.
 */
public final class ItemHotBookBinding implements ViewBinding {
    @NonNull
    public final BookHotView rootView;

    public ItemHotBookBinding(@NonNull BookHotView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final BookHotView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_hot_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotBookBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null from a Java caller is
        // rejected here with "rootView" as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is cast, so the layout's top view must be a BookHotView; any other type throws
        // ClassCastException.
        return new ItemHotBookBinding((BookHotView) rootView);
    }
}
