/*
 * View binding for a merge layout of one environment row. Its children land directly in the given
 * parent, so the binding's root is that parent and not a top element of its own.
 */
package com.teltavik.book.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.setting.R;

/**
 * Binding for item_env, a merge layout: the environment name and its selection icon, inflated
 * straight into the given parent.
 */
public final class ItemEnvBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView selectTv;

    @NonNull
    public final ImageView selectIv;

    private ItemEnvBinding(@NonNull View rootView, @NonNull TextView selectTv,
            @NonNull ImageView selectIv) {
        this.rootView = rootView;
        this.selectTv = selectTv;
        this.selectIv = selectIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEnvBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a merge layout, this two-argument inflate adds the children to parent. parent must
        // not be null, since merge content cannot be inflated on its own.
        inflater.inflate(R.layout.item_env, parent);
        // bind then searches inside the parent, so the returned binding's root is the parent
        // itself.
        return bind(parent);
    }

    @NonNull
    public static ItemEnvBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup, so the throw names the view that was missing.
        int id = R.id.select_tv;
        TextView selectTv = ViewBindings.findChildViewById(rootView, id);
        if (selectTv != null) {
            id = R.id.select_iv;
            ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
            if (selectIv != null) {
                return new ItemEnvBinding(rootView, selectTv, selectIv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
