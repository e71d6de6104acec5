/*
 * Wraps a SearchBooksView root together with a FrameLayout content container, and getRoot returns
 * the SearchBooksView. The constructor receives all views ready-made, with no lookup by id and no
 * inflate step.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.story.search.ui.SearchBooksView;

public final class SearchBooksBinding implements ViewBinding {
    @NonNull
    public final SearchBooksView rootView;

    @NonNull
    public final FrameLayout contentContainer;

    public SearchBooksBinding(@NonNull SearchBooksView rootView, @NonNull CommonRecyclerView booksRecyclerView,
                              @NonNull FrameLayout contentContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
