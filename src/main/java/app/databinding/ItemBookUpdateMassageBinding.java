/*
 * Binds a book update message row from the user module's layout: an image plus title, author and
 * book name texts under a ConstraintLayout. bind looks up the four children in that order and
 * throws with the name of the first one missing. inflate adds the root to parent only when asked,
 * then calls bind.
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
 * A row with the book image and three text views in a constraint root.
 */
public final class ItemBookUpdateMassageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvAuthor;

    @NonNull
    public final AppCompatTextView tvBookName;

    /**
     * Unlike most bindings here, the root is the last argument, not the first; the three text
     * views share a type, so title, author and book name must stay in order.
     */
    public ItemBookUpdateMassageBinding(
            @NonNull AppCompatImageView ivImage,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvAuthor,
            @NonNull AppCompatTextView tvBookName,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvAuthor = tvAuthor;
        this.tvBookName = tvBookName;
    }

    /**
     * getRoot is declared as View although the field is a ConstraintLayout; callers that need the
     * layout type read rootLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBookUpdateMassageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout and ids come from com.teltavik.book.user.R, not the story module's R.
        View root = inflater.inflate(com.teltavik.book.user.R.layout.item_book_update_massage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookUpdateMassageBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so leaving the block early lets the throw name that
        // view.
        int id;
        missingId:
        {
            id = com.teltavik.book.user.R.id.iv_image;
            // A lookup that finds nothing returns null and breaks out at once, so the later views
            // are not searched.
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_author;
            AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = com.teltavik.book.user.R.id.tv_book_name;
            AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            // The root goes last here to match the constructor, and the cast throws
            // ClassCastException for any other root type.
            return new ItemBookUpdateMassageBinding(ivImage, tvTitle, tvAuthor, tvBookName, (ConstraintLayout) rootView);
        }
        // getResourceName gives package:id/name, so a missing tv_author is reported with a name
        // ending in id/tv_author.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
