/*
 * View binding for the profile edit layout. inflate inflates fragment_profile_base and passes its
 * root to bind, which looks up all twelve child views once and keeps them in final fields. Every
 * lookup is checked in bind, so a layout missing any id fails when the binding is created, not
 * later when a field is used.
 */
package com.teltavik.book.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.user.R;

/**
 * Binding for the profile edit page (fragment_profile_base): avatar, nickname, gender and
 * birthday rows, and the submit button.
 */
public final class FragmentProfileBaseBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View profileBaseTitle;
    @NonNull
    public final ImageView ivProfileAvatar;
    @NonNull
    public final AppCompatEditText etNickname;
    @NonNull
    public final View clGenderMaleArea;
    @NonNull
    public final View clGenderFemaleArea;
    @NonNull
    public final TextView tvMale;
    @NonNull
    public final TextView tvFemale;
    @NonNull
    public final ImageView ivMale;
    @NonNull
    public final ImageView ivFemale;
    @NonNull
    public final View brithCl;
    @NonNull
    public final TextView birthDateTv;
    @NonNull
    public final View btnSubmit;

    /**
     * Private so every instance comes from bind, after each view was found.
     */
    private FragmentProfileBaseBinding(@NonNull View rootView, @NonNull View profileBaseTitle,
            @NonNull ImageView ivProfileAvatar, @NonNull AppCompatEditText etNickname,
            @NonNull View clGenderMaleArea, @NonNull View clGenderFemaleArea, @NonNull TextView tvMale,
            @NonNull TextView tvFemale, @NonNull ImageView ivMale, @NonNull ImageView ivFemale,
            @NonNull View brithCl, @NonNull TextView birthDateTv, @NonNull View btnSubmit) {
        this.rootView = rootView;
        this.profileBaseTitle = profileBaseTitle;
        this.ivProfileAvatar = ivProfileAvatar;
        this.etNickname = etNickname;
        this.clGenderMaleArea = clGenderMaleArea;
        this.clGenderFemaleArea = clGenderFemaleArea;
        this.tvMale = tvMale;
        this.tvFemale = tvFemale;
        this.ivMale = ivMale;
        this.ivFemale = ivFemale;
        this.brithCl = brithCl;
        this.birthDateTv = birthDateTv;
        this.btnSubmit = btnSubmit;
    }

    /**
     * Returns the layout's root view, the one bind received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but never attached by the inflater, so
        // bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_profile_base, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since parent is used here directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBaseBinding bind(@NonNull View rootView) {
        // The order of these ids sets the indexes used below: views[0] is the title and views[11]
        // the submit button.
        int[] ids = {R.id.profile_base_title, R.id.iv_profile_avatar, R.id.et_nickname,
                R.id.cl_gender_male_area, R.id.cl_gender_female_area, R.id.tv_male, R.id.tv_female,
                R.id.iv_male, R.id.iv_female, R.id.brith_cl, R.id.birth_date_tv, R.id.btn_submit};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches only among rootView's descendants.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The id is turned into its resource name only to make the message readable, for
                // example one ending in id/et_nickname.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts rely on the layout declaring these view types; a different type throws
        // ClassCastException here.
        return new FragmentProfileBaseBinding(rootView, views[0], (ImageView) views[1],
                (AppCompatEditText) views[2], views[3], views[4], (TextView) views[5],
                (TextView) views[6], (ImageView) views[7], (ImageView) views[8], views[9],
                (TextView) views[10], views[11]);
    }
}
