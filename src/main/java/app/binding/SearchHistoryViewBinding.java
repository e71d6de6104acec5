package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.search.ui.SearchHistoryView;

/**
 * The SearchHistoryView is both the root and the only view exposed here.
 */
public final class SearchHistoryViewBinding implements ViewBinding {
    @NonNull
    public final SearchHistoryView rootView;

    public SearchHistoryViewBinding(@NonNull SearchHistoryView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
