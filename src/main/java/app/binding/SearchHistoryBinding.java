/*
 * bind turns an already inflated SearchHistoryView into this binding by finding delete_iv and then
 * hot_recycler_view. It throws with the resource name of the first one absent. The root is cast to
 * SearchHistoryView only after both children are found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.story.search.ui.SearchHistoryView;

/**
 * Exposes the SearchHistoryView root, its delete icon and its history list. getRoot returns the SearchHistoryView.
 */
public final class SearchHistoryBinding implements ViewBinding {
    @NonNull
    public final SearchHistoryView rootView;

    @NonNull
    public final AppCompatImageView deleteIv;

    @NonNull
    public final RecyclerView hotRecyclerView;

    /**
     * The constructor performs no checks; bind is the path that ensures both children were found
     * before construction.
     */
    public SearchHistoryBinding(@NonNull SearchHistoryView rootView, @NonNull AppCompatImageView deleteIv,
                                @NonNull RecyclerView hotRecyclerView) {
        this.rootView = rootView;
        this.deleteIv = deleteIv;
        this.hotRecyclerView = hotRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchHistoryBinding bind(@NonNull View rootView) {
        // Holds whichever id is being searched, so a break leaves it on the missing view. If
        // delete_iv is absent, hot_recycler_view is never searched.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.delete_iv;
            AppCompatImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.hot_recycler_view;
            RecyclerView hotRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (hotRecyclerView == null) {
                break missingId;
            }

            // A root of any other class makes this cast throw a ClassCastException, even when both
            // children exist.
            return new SearchHistoryBinding((SearchHistoryView) rootView, deleteIv, hotRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
