package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.search.ui.HotSearchView;

/**
 * The HotSearchView is both the root and the only view exposed here.
 */
public final class HotSearchBinding2 implements ViewBinding {
    @NonNull
    public final HotSearchView rootView;

    public HotSearchBinding2(@NonNull HotSearchView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
