package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

}
