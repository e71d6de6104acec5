/*
 * View binding for the environment chooser. inflate builds the layout, adds it to the parent if
 * asked, and hands it to bind, which needs all three environment rows to return a holder. The
 * nested checks stop at the first missing row and fall through to one throw that reports that
 * row's id.
 */
package com.teltavik.book.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.setting.R;
import com.teltavik.book.setting.dev.EnvItemView;

/**
 * Binding for dialog_env_choose: one row per environment (dev, prod, test).
 */
public final class DialogEnvChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EnvItemView devEnv;

    @NonNull
    public final EnvItemView prodEnv;

    @NonNull
    public final EnvItemView testEnv;

    private DialogEnvChooseBinding(@NonNull LinearLayout rootView, @NonNull EnvItemView devEnv,
            @NonNull EnvItemView prodEnv, @NonNull EnvItemView testEnv) {
        this.rootView = rootView;
        this.devEnv = devEnv;
        this.prodEnv = prodEnv;
        this.testEnv = testEnv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnvChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout params. Adding to it happens below only when
        // attachToParent is set, and then the parent must not be null.
        View root = inflater.inflate(R.layout.dialog_env_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnvChooseBinding bind(@NonNull View rootView) {
        int id = R.id.dev_env;
        EnvItemView devEnv = ViewBindings.findChildViewById(rootView, id);
        if (devEnv != null) {
            id = R.id.prod_env;
            EnvItemView prodEnv = ViewBindings.findChildViewById(rootView, id);
            if (prodEnv != null) {
                id = R.id.test_env;
                EnvItemView testEnv = ViewBindings.findChildViewById(rootView, id);
                if (testEnv != null) {
                    // The root must be a LinearLayout for this cast to succeed.
                    return new DialogEnvChooseBinding((LinearLayout) rootView, devEnv, prodEnv, testEnv);
                }
            }
        }
        // Example: if dev_env is found but prod_env is absent, id still holds R.id.prod_env here.
        // The message names prod_env, and test_env is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
