package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.ui.book.BookShelfView;

import androidx.viewbinding.ViewBinding;

/**
 * Shelf item: a BookShelfView and an icon under a ConstraintLayout root. getRoot returns the outer
 * layout, not bookShelfView.
 */
public final class BookShelfBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BookShelfView bookShelfView;

    @NonNull
    public final AppCompatImageView iconImage;

    public BookShelfBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull BookShelfView bookShelfView, @NonNull AppCompatImageView iconImage) {
        this.rootView = rootView;
        this.bookShelfView = bookShelfView;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
