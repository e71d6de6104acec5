package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.story.detail.view.BottomCommentView;

/**
 * Comment screen with a top bar, a scrolling list and a bottom comment view, all inside one
 * ConstraintLayout root.
 */
public final class CommentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomCommentView bottomComment;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

    /**
     * Arguments follow the field order: root, bottom comment, list, top bar.
     */
    public CommentBinding(@NonNull ConstraintLayout rootView, @NonNull BottomCommentView bottomComment,
                          @NonNull CommonRecyclerView recyclerView, @NonNull CommonTopBar topBar) {
        this.rootView = rootView;
        this.bottomComment = bottomComment;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
