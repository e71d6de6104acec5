/*
 * Binds the fragment_comment layout: a bottom comment view, a list and a top bar under a
 * ConstraintLayout root. inflate creates the tree unattached and attaches it only on request
 * before calling bind. bind looks up the three children in order and throws with the resource name
 * of the first missing child.
 */
package app.binding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;
import com.teltavik.book.story.detail.view.BottomCommentView;

public final class CommentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomCommentView bottomComment;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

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

    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the returned view the layout root even when a parent is given; the
        // parent still supplies the layout params.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.fragment_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress. bottom_comment_view is checked first, so if it
        // and top_bar are both absent, the message names bottom_comment_view.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.bottom_comment_view;
            BottomCommentView bottomComment = ViewBindings.findChildViewById(rootView, id);
            if (bottomComment == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.common_recycler_view;
            CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.top_bar;
            CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views; the cast requires a
            // ConstraintLayout root.
            return new CommentBinding((ConstraintLayout) rootView, bottomComment, recyclerView, topBar);
        }
        // getResourceName turns the failing numeric id into its full package:type/name string,
        // which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
