package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.story.detail.view.BookDetailBottomView;

import androidx.viewbinding.ViewBinding;

/**
 * Book detail screen: top bar, list, bottom container and BookDetailBottomView, all under a
 * ConstraintLayout root.
 */
public final class BookInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final BookDetailBottomView bottomView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

    /**
     * rootView and bottomContainer are both ConstraintLayout. Their order in the arguments decides
     * which one getRoot returns.
     */
    public BookInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottomContainer,
                           @NonNull BookDetailBottomView bottomView, @NonNull CommonRecyclerView recyclerView, @NonNull CommonTopBar topBar) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.bottomView = bottomView;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
