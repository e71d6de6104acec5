/*
 * Binds the comment-title header layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up all_comment and then comment_title, and wraps them with
 * the root in an object whose fields are final. bind is the only place the views are checked; the
 * public constructor takes its arguments as given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Has two ConstraintLayouts. rootLayout is what getRoot returns, and allComment is reached only
 * through its own field.
 */
public final class ItemBookInfoCommentTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout allComment;

    @NonNull
    public final AppCompatTextView commentTitle;

    public ItemBookInfoCommentTitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout allComment, @NonNull AppCompatTextView commentTitle) {
        this.rootLayout = rootLayout;
        this.allComment = allComment;
        this.commentTitle = commentTitle;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBookInfoCommentTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflated root gets layout parameters that suit it.
        // Attaching is left to addView below, so inflate returns the layout's own root rather than
        // the parent.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_info_comment_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookInfoCommentTitleBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so a break reports the first view
        // found missing. For example, if both views are absent, all_comment is the one named in
        // the exception.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.all_comment;
            ConstraintLayout allComment = ViewBindings.findChildViewById(rootView, id);
            if (allComment == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.comment_title;
            AppCompatTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
            if (commentTitle == null) {
                break missingId;
            }

            // The root itself is cast, so this layout's top view must be a ConstraintLayout; any
            // other type throws ClassCastException here.
            return new ItemBookInfoCommentTitleBinding((ConstraintLayout) rootView, allComment, commentTitle);
        }
        // The message uses the resource's full name, looked up through the root's resources from
        // the id left in place by the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
