/*
 * Holds the root of item_subscribe_title as a plain View; the layout's children are not exposed,
 * so callers go through getRoot if they need them. Only inflate creates instances here, building
 * the view and skipping any id lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.user.R;

/**
 * Binding for item_subscribe_title: a fixed row whose content comes from the layout alone.
 */
public final class ItemSubscribeTitleBinding implements ViewBinding {

    @NonNull
    public final View root;

    public ItemSubscribeTitleBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemSubscribeTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_subscribe_title, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Any root view class is accepted, since the field type is View.
        return new ItemSubscribeTitleBinding(rootView);
    }
}
