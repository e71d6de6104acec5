/*
 * Holds typed references to the views of one book item: a ConstraintLayout root with a category
 * text, a cover image and a check image. bind looks up each child by id in a fixed order. If all
 * three are found it builds the holder through the constructor; otherwise it throws on the first
 * id it cannot find. getRoot hands the root back to whoever places the item.
 */
package app.main.layout;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BookItemBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView categoryTv;
    @NonNull
    public final  AppCompatImageView coverIv;

    @NonNull
    public final AppCompatImageView check;

    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    /**
     * coverIv and check are both AppCompatImageView, so passing them in swapped order
     * compiles but binds the wrong images.
     */
    public BookItemBinding(@NonNull ConstraintLayout rootView,@NonNull AppCompatTextView categoryTv,
                           @NonNull  AppCompatImageView coverIv,@NonNull AppCompatImageView check){
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.coverIv = coverIv;
        this.check = check;
    }

    @NonNull
    public static BookItemBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // of the view whose lookup failed.
        int id;
        missingId:
        {
            id = com.teltavik.book.story.R.id.category_tv;
            AppCompatTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = com.teltavik.book.story.R.id.cover_iv;
            AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
            if (coverIv == null) {
                break missingId;
            }

            id = com.teltavik.book.R.id.check;
            AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout; any other root type
            // throws ClassCastException here even when all three children were found.
            return new BookItemBinding((ConstraintLayout) rootView, categoryTv, coverIv, check);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
