package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.search.ui.SearchHistoryView;

/**
 * Exposes the SearchHistoryView root and its icon image. getRoot returns the SearchHistoryView.
 */
public final class SearchHistoryBinding implements ViewBinding {
    @NonNull
    public final SearchHistoryView rootView;

    @NonNull
    public final AppCompatImageView iconView;

    public SearchHistoryBinding(@NonNull SearchHistoryView rootView, @NonNull AppCompatImageView iconView,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
