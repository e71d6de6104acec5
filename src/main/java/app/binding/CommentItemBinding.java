/*
 * Holds the views of one comment item under a CommentView root: a title, a date, an avatar image,
 * a RatingView, a ReadMoreTextView for the content and a divider. The constructor sets them once,
 * and callers read them directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.teltavik.book.story.detail.view.CommentView;
import com.teltavik.book.story.detail.view.RatingView;
import com.cymenix.android.readmore.ReadMoreTextView;

import androidx.viewbinding.ViewBinding;

public final class CommentItemBinding implements ViewBinding {

    @NonNull
    public final CommentView rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ReadMoreTextView contentText;

    @NonNull
    public final RatingView ratingView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * titleText and dateText share a type and sit apart in the argument list, so passing them in
     * the wrong slots still compiles and only shows up as text in the wrong place.
     */
    public CommentItemBinding(@NonNull CommentView rootView, @NonNull View divider, @NonNull ReadMoreTextView contentText, @NonNull RatingView ratingView,
                              @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView dateText) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentText = contentText;
        this.ratingView = ratingView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
