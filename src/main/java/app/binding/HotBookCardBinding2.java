package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.teltavik.book.story.main.home.newtab.hot.HotBookCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only a HotBookCardView root, which getRoot returns. The constructor takes no child views.
 */
public final class HotBookCardBinding2 implements ViewBinding {

    @NonNull
    public final HotBookCardView rootView;

    public HotBookCardBinding2(@NonNull HotBookCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
