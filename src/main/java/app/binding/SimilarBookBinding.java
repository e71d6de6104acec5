package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.detail.similar.SimilarBookView;

/**
 * Similar-books section rooted at a SimilarBookView. It has a title, a divider and a RecyclerView
 * for the items.
 */
public final class SimilarBookBinding implements ViewBinding {
    @NonNull
    public final SimilarBookView rootView;

    @NonNull
    public final View divider;

    /**
     * recyclerView is a plain RecyclerView, not CommonRecyclerView, so only the base RecyclerView
     * API is available.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    public SimilarBookBinding(@NonNull SimilarBookView rootView, @NonNull View divider,
                              @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
