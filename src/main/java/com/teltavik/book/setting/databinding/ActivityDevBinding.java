/*
 * View binding for the developer screen. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id and either returns a holder of them or throws, naming the
 * first id not found. The fields are final and set once in the private constructor, so a binding
 * that exists always has every view.
 */
package com.teltavik.book.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.setting.R;

/**
 * Binding for activity_dev: the developer screen's top bar and its environment row.
 */
public final class ActivityDevBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final ConstraintLayout envCl;

    @NonNull
    public final AppCompatTextView envTv;

    private ActivityDevBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTopBar topBar,
                               @NonNull ConstraintLayout envCl, @NonNull AppCompatTextView envTv) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.envCl = envCl;
        this.envTv = envTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes on the layout's root element get no LayoutParams when
        // it is inflated.
        return bind(inflater.inflate(R.layout.activity_dev, null, false));
    }

    /** Throws with the resource name when a required view is missing from the layout. */
    @NonNull
    public static ActivityDevBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the single throw below, with id still
        // naming the view that was missing.
        missingId:
        {
            id = R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.env_cl;
            ConstraintLayout envCl = ViewBindings.findChildViewById(rootView, id);
            if (envCl == null) {
                break missingId;
            }
            id = R.id.env_tv;
            AppCompatTextView envTv = ViewBindings.findChildViewById(rootView, id);
            if (envTv == null) {
                break missingId;
            }
            // This cast needs the layout's top element to be a ConstraintLayout; otherwise it
            // throws ClassCastException.
            return new ActivityDevBinding((ConstraintLayout) rootView, topBar, envCl, envTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
