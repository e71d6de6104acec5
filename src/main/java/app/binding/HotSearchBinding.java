/*
 * bind turns an already inflated HotSearchView into a binding by finding its hot_recycler_view
 * child. The constructor stores both views, and getRoot returns the HotSearchView. A missing child
 * ends in a NullPointerException that names the id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.book.story.search.ui.HotSearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotSearchBinding implements ViewBinding {

    @NonNull
    public final HotSearchView rootView;

    @NonNull
    public final RecyclerView hotRecyclerView;

    public HotSearchBinding(@NonNull HotSearchView rootView, @NonNull RecyclerView hotRecyclerView) {
        this.rootView = rootView;
        this.hotRecyclerView = hotRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static HotSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.hot_recycler_view;
            RecyclerView hotRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (hotRecyclerView == null) {
                break missingId;
            }

            // rootView must itself be a HotSearchView; a plain view with the right child passes
            // the lookup and then fails here with ClassCastException.
            return new HotSearchBinding((HotSearchView) rootView, hotRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
