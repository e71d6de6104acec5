package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for a dialog layout whose top view is a NestedScrollView. It holds a list, an
 * empty-state text and a Lottie animation view.
 */
public final class DialogChooseRegionLanguagesBinding implements ViewBinding {

    /**
     * Root view of the inflated layout.
     */
    @NonNull
    public final NestedScrollView root;

    /**
     * RecyclerView displaying items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * TextView for displaying the empty text.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * LottieAnimationView displaying an animation.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Constructor for DialogChooseRegionLanguagesBinding.
     *
     * @param root              root view
     * @param animationView     Lottie animation view
     * @param recyclerView      recycler view
     * @param emptyText         empty text view
     */
    public DialogChooseRegionLanguagesBinding(@NonNull NestedScrollView root, @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
        // The animation view comes second in the parameter list but is declared last among the
        // fields. Arguments must follow the parameter order.
        this.root = root;
        this.recyclerView = recyclerView;
        this.animationView = animationView;
        this.emptyText = emptyText;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the NestedScrollView, the view a caller attaches to a parent.
        return root;
    }

    /** The retry control: the empty text, tapped to load again. */
    @NonNull
    public View getRefresh() {
        return emptyText;
    }

    /** The loading spinner: the Lottie animation. */
    @NonNull
    public View getLoading() {
        return animationView;
    }

    /** Binds the views of dialog_choose_region_languages under rootView. */
    @NonNull
    public static DialogChooseRegionLanguagesBinding bind(@NonNull View rootView) {
        LottieAnimationView loading = rootView.findViewById(com.teltavik.book.base.R.id.loading);
        RecyclerView recyclerView = rootView.findViewById(com.teltavik.book.base.R.id.recycler_view);
        TextView refresh = rootView.findViewById(com.teltavik.book.base.R.id.refresh);
        if (loading == null || recyclerView == null || refresh == null) {
            throw new NullPointerException("Missing required view in dialog_choose_region_languages");
        }
        return new DialogChooseRegionLanguagesBinding((NestedScrollView) rootView, loading, recyclerView, refresh);
    }

}
