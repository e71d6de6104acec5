package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.book.BookHotView;

/**
 * The BookHotView is both the root and the only view exposed here.
 */
public final class HotBookItemBinding implements ViewBinding {
    @NonNull
    public final BookHotView rootView;

    public HotBookItemBinding(@NonNull BookHotView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
