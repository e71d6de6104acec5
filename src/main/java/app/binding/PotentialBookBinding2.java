package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.main.home.newtab.hot.potential.PotentialBookView;

/**
 * The PotentialBookView is both the root and the only view exposed here.
 */
public final class PotentialBookBinding2 implements ViewBinding {
    @NonNull
    public final PotentialBookView rootView;

    public PotentialBookBinding2(@NonNull PotentialBookView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
