/*
 * View binding for the clear-cache sheet. inflate creates the layout and passes it to bind, which
 * finds both text rows and returns a holder, or throws naming the first missing id. The cancel
 * row's id comes from the base module's R class, while the clear row's id comes from this
 * module's.
 */
package com.teltavik.book.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.setting.R;

/**
 * Binding for dialog_clear_cache: the clear row and the cancel row.
 */
public final class DialogClearCacheBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView clearCacheTv;

    @NonNull
    public final TextView cancelTv;

    private DialogClearCacheBinding(@NonNull LinearLayout rootView, @NonNull TextView clearCacheTv,
            @NonNull TextView cancelTv) {
        this.rootView = rootView;
        this.clearCacheTv = clearCacheTv;
        this.cancelTv = cancelTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false applies its layout params without attaching. Attaching happens
        // below only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_clear_cache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogClearCacheBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the throw below names whichever view was missing.
        int id = R.id.clear_cache_tv;
        TextView clearCacheTv = ViewBindings.findChildViewById(rootView, id);
        if (clearCacheTv != null) {
            id = com.teltavik.book.base.R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv != null) {
                return new DialogClearCacheBinding((LinearLayout) rootView, clearCacheTv, cancelTv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
