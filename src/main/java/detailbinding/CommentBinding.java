package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltavik.book.reader.main.view.ReadCommentView;
import com.teltavik.book.story.detail.view.RatingView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a comment block: three text views, a rating view and an image under a ReadCommentView
 * root.
 */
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

    /**
     * textOne, textTwo and textThree share a type, so they must be passed in this order.
     */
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
}
