package app.main.layout;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one book cell: title, cover image and an update image.
 */
public final class BookItemBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final  AppCompatImageView coverView;

    @NonNull
    public final AppCompatImageView updateView;

    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    /**
     * coverView and updateView are both AppCompatImageView, so passing them in swapped order
     * compiles but binds the wrong images.
     */
    public BookItemBinding(@NonNull ConstraintLayout rootView,@NonNull AppCompatTextView titleView,
                           @NonNull  AppCompatImageView coverView,@NonNull AppCompatImageView updateView){
        this.rootView = rootView;
        this.titleView = titleView;
        this.coverView = coverView;
        this.updateView = updateView;
    }

    @NonNull
    public static BookItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.category_tv;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.cover_iv;
            AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.check;
            AppCompatImageView updateView = ViewBindings.findChildViewById(rootView, id);
            if (updateView == null) {
                break missingId;
            }

            return new BookItemBinding((ConstraintLayout) rootView, titleView, coverView, updateView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
