package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.book.story.search.ui.HotSearchView;

import androidx.viewbinding.ViewBinding;

/**
 * The HotSearchView root is the only field; getRoot returns that view for callers to attach.
 */
public final class HotSearchBinding implements ViewBinding {

    @NonNull
    public final HotSearchView rootView;

    public HotSearchBinding(@NonNull HotSearchView rootView, @NonNull RecyclerView hotKeywordRecyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
