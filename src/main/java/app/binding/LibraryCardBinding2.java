/*
 * Wraps a LibraryCardView that is the whole layout. There are no child lookups, and getRoot
 * returns that view typed as a plain View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.main.home.recommend.library.LibraryCardView;

public final class LibraryCardBinding2 implements ViewBinding {
    @NonNull
    public final LibraryCardView rootView;

    public LibraryCardBinding2(@NonNull LibraryCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
