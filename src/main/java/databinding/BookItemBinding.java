package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavik.book.base.R;

import com.teltavik.book.base.ui.book.BookView;

/**
 * Binding whose top view is a BookView. It holds that item's cover, badge, title, subtitle,
 * divider and info layout.
 */
public final class BookItemBinding implements ViewBinding {

    /**
     * BookView associated with this item.
     */
    @NonNull
    public final BookView bookView;

    /**
     * Cover image view for the book.
     */
    @NonNull
    public final AppCompatImageView cover;

    /**
     * Badge text view.
     */
    @NonNull
    public final AppCompatTextView badge;

    /**
     * Title of the book.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Subtitle text view.
     */
    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * The divider view.
     */
    @NonNull
    public final View divider;

    /**
     * The info layout.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * List of the book's keyword tags.
     */
    @NonNull
    public final RecyclerView keywordRecyclerView;

    /**
     * Constructor for BookItemBinding.
     * Initializes the BookItemBinding with the specified views.
     *
     * @param bookView   The BookView associated with this item.
     * @param cover      The cover image view for the book.
     * @param title      The title of the book.
     * @param divider    The divider view.
     * @param subtitle   The subtitle text view.
     * @param view       RecyclerView of the book's keyword tags.
     * @param infoLayout The info layout.
     * @param badge      The badge text view.
     */
    public BookItemBinding(@NonNull BookView bookView, @NonNull AppCompatImageView cover, @NonNull AppCompatTextView title, @NonNull View divider, @NonNull AppCompatTextView subtitle, @NonNull RecyclerView view, @NonNull ConstraintLayout infoLayout, @NonNull AppCompatTextView badge) {
        // Parameter order differs from field order, and title, subtitle and badge share one type,
        // so callers must keep the parameter order.
        this.bookView = bookView;
        this.cover = cover;
        this.title = title;
        this.divider = divider;
        this.subtitle = subtitle;
        this.infoLayout = infoLayout;
        this.keywordRecyclerView = view;
        this.badge = badge;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root View, which is the BookView associated with this item.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns bookView, so the BookView itself is the view attached to a parent.
        return bookView;
    }


    /**
     * Binds view_book, inflated into the BookView itself.
     */
    @NonNull
    public static BookItemBinding bind(@NonNull View rootView) {
        int id = R.id.book_cover_iv;
        AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.book_title_tv;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottom_line;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.intro_tv;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.keyword_recycler_view;
        RecyclerView keywordRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (keywordRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.content_cl;
        ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rating_tv;
        AppCompatTextView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new BookItemBinding((BookView) rootView, cover, title, divider, subtitle, keywordRecyclerView, infoLayout, badge);
    }
}
