package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

import com.teltavik.book.base.ui.book.BookHotView;

/**
 * Binding whose top view is a BookHotView, holding its cover, text views and divider.
 */
public final class HotBookBinding implements ViewBinding {

    /**
     * BookHotView associated with this item.
     */
    @NonNull
    public final BookHotView bookHotView;

    /**
     * Cover image view of the hot book.
     */
    @NonNull
    public final AppCompatImageView cover;

    /**
     * Title text view of the hot book.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Subtitle text view of the hot book.
     */
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Divider view.
     */
    @NonNull
    public final View divider;

    /**
     * Tag text view.
     */
    @NonNull
    public final AppCompatTextView tag;

    /**
     * Constructor for HotBookBinding.
     * Initializes the HotBookBinding with the specified views.
     *
     * @param bookHotView The BookHotView associated with this item.
     * @param divider     The divider view.
     * @param cover       The cover image view.
     * @param title       The title text view.
     * @param subtitle    The subtitle text view.
     * @param tag         The tag text view.
     */
    public HotBookBinding(@NonNull BookHotView bookHotView, @NonNull View divider, @NonNull AppCompatImageView cover, @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView tag) {
            // Divider comes second here, before the cover. Title, subtitle and tag share one type,
            // so they must be passed in exactly this order because the compiler cannot catch a
            // swap.
            this.bookHotView = bookHotView;
            this.divider = divider;
            this.cover = cover;
            this.title = title;
            this.subtitle = subtitle;
            this.tag = tag;
        }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root View, which is the BookHotView associated with this item.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns bookHotView as the view attached to a parent.
        return bookHotView;
    }


    /**
     * Binds view_book_hot, inflated into the BookHotView itself.
     */
    @NonNull
    public static HotBookBinding bind(@NonNull View rootView) {
        int id = R.id.bottom_line;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.book_cover_iv;
        AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.book_name_tv;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.book_desc_tv;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.book_category_tv;
        AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
        if (tag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new HotBookBinding((BookHotView) rootView, divider, cover, title, subtitle, tag);
    }
}
