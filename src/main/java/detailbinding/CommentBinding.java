/*
 * Binds a ReadCommentView with five children, looked up under it in this order: comment_tv,
 * rating_view, time_tv, user_avatar_iv and user_name_tv. bind maps them to textOne, ratingView,
 * textTwo, imageView and textThree, and throws a NullPointerException naming the first absent id.
 * The view passed in becomes the root unchanged, with no cast.
 */
package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltavik.book.reader.main.view.ReadCommentView;
import com.teltavik.book.story.detail.view.RatingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.reader.R;

public final class CommentBinding implements ViewBinding {
    @NonNull
    public final ReadCommentView commentView;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final RatingView ratingView;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textThree;

    public CommentBinding(@NonNull ReadCommentView commentView, @NonNull AppCompatTextView textOne,
            @NonNull RatingView ratingView, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textThree) {
        this.commentView = commentView;
        this.textOne = textOne;
        this.ratingView = ratingView;
        this.textTwo = textTwo;
        this.imageView = imageView;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return commentView;
    }

    @NonNull
    public static CommentBinding bind(@NonNull ReadCommentView rootView) {
        // Tracks the id being looked up, so the exception after the block can name it.
        int id;
        missingId:
        {
            id = R.id.comment_tv;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            // This id comes from the story module's R class, while every other id here comes from
            // the reader module's R.
            id = com.teltavik.book.story.R.id.rating_view;
            RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }
            id = R.id.time_tv;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.user_avatar_iv;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.user_name_tv;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            // All five views were found; the binding keeps rootView as commentView and returns
            // without reaching the throw.
            return new CommentBinding(rootView, textOne, ratingView, textTwo, imageView, textThree);
        }
        // Example: with comment_tv and rating_view present but time_tv absent, id holds
        // R.id.time_tv and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
