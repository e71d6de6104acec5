package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltavik.book.story.main.home.recommend.garnotro.GarnoTroView;

import androidx.viewbinding.ViewBinding;

/**
 * The whole item layout is a GarnoTroView, which is both the root and what getRoot returns.
 */
public final class GarnoTroItemBinding implements ViewBinding {

    @NonNull
    public final GarnoTroView rootView;

    public GarnoTroItemBinding(@NonNull GarnoTroView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
