package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

import com.teltavik.book.base.ui.book.BookShelfView;

/**
 * Binding whose top view is a BookShelfView. It holds the book's cover, four text views and the
 * info layout.
 */
public final class ShelfBookBinding implements ViewBinding {

    /**
     * BookShelfView associated with this item.
     */
    @NonNull
    public final BookShelfView shelfView;

    /**
     * Cover image view of the book.
     */
    @NonNull
    public final AppCompatImageView cover;

    /**
     * Name text view of the book.
     */
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Author text view of the book.
     */
    @NonNull
    public final AppCompatTextView authorText;

    /**
     * Update text view.
     */
    @NonNull
    public final AppCompatTextView updateText;

    /**
     * Count text view.
     */
    @NonNull
    public final AppCompatTextView countText;

    /**
     * Layout containing the book information.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * Constructor for ShelfBookBinding.
     * Initializes the ShelfBookBinding with the specified views.
     *
     * @param shelfView  The BookShelfView associated with this item.
     * @param nameText   The name text view.
     * @param infoLayout The layout containing the book information.
     * @param authorText The author text view.
     * @param cover      The cover image view.
     * @param updateText The update text view.
     * @param countText  The count text view.
     */
    public ShelfBookBinding(@NonNull BookShelfView shelfView, @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout infoLayout, @NonNull AppCompatTextView authorText, @NonNull AppCompatImageView cover, @NonNull AppCompatTextView updateText, @NonNull AppCompatTextView countText) {
            // Arguments follow the parameter order, which differs from the field order. nameText,
            // authorText, updateText and countText share one type and are not adjacent, so a
            // misplaced argument still compiles.
            this.shelfView = shelfView;
            this.nameText = nameText;
            this.infoLayout = infoLayout;
            this.authorText = authorText;
            this.cover = cover;
            this.updateText = updateText;
            this.countText = countText;
        }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root View.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns shelfView, the view a caller attaches to a parent.
        return shelfView;
    }


    /**
     * Binds view_book_shelf, inflated into the BookShelfView itself.
     */
    @NonNull
    public static ShelfBookBinding bind(@NonNull View rootView) {
        int id = R.id.book_name_tv;
        AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.book_shelf_cl;
        ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.book_desc_tv;
        AppCompatTextView authorText = ViewBindings.findChildViewById(rootView, id);
        if (authorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.book_cover_iv;
        AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.latest_update;
        AppCompatTextView updateText = ViewBindings.findChildViewById(rootView, id);
        if (updateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.last_read_info_tv;
        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ShelfBookBinding((BookShelfView) rootView, nameText, infoLayout, authorText, cover, updateText, countText);
    }
}
