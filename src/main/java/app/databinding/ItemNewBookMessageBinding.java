/*
 * Binds the item_new_book_message layout. inflate creates it from the user module's resources, and
 * bind looks up the cover image and then the title, rating and content texts, keeping each in a
 * public final field. Lookups stop at the first absent view, which is reported by name in a
 * NullPointerException, so later views are never searched. getRoot hands back the ConstraintLayout
 * root that bind cast from the passed view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Same shape as the book-update message binding: the book image and title, rating and content
 * texts.
 */
public final class ItemNewBookMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView ratingTv;

    @NonNull
    public final AppCompatTextView tvContent;

    /**
     * The root is the last argument; the three text views share a type and keep the order title,
     * rating, content.
     */
    public ItemNewBookMessageBinding(
            @NonNull AppCompatImageView ivImage,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView ratingTv,
            @NonNull AppCompatTextView tvContent,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.ratingTv = ratingTv;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemNewBookMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while parent still supplies layout
        // params. When attachToParent is true, the next step calls addView on parent, which must
        // then not be null.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.item_new_book_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewBookMessageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a forward jump: each failed lookup breaks out with id still
        // holding the id just searched. For example, a layout with iv_image and tv_title but no
        // rating_tv ends with id equal to rating_tv.
        missingId:
        {
            id = com.teltavik.book.user.R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.rating_tv;
            AppCompatTextView ratingTv = ViewBindings.findChildViewById(rootView, id);
            if (ratingTv == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a wrong root type surfaces
            // here as ClassCastException.
            return new ItemNewBookMessageBinding(ivImage, tvTitle, ratingTv, tvContent, (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
