package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.R;

/**
 * Binding whose root is a single AppCompatTextView. It can build itself from the keyword layout
 * resource.
 */
public final class BookKeywordBinding implements ViewBinding {

    /**
     * AppCompatTextView used for displaying book keywords.
     */
    @NonNull
    public final AppCompatTextView text;

    /**
     * Constructor for BookKeywordBinding.
     * Initializes the BookKeywordBinding with the provided AppCompatTextView.
     *
     * @param text The AppCompatTextView displaying the book keyword.
     */
    public BookKeywordBinding(@NonNull AppCompatTextView text) {
        this.text = text;
    }

    /**
     * Gets the root view of the inflated layout. In this case, it's the AppCompatTextView itself.
     *
     * @return The root View.
     */
    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return text;
    }

    /**
     * Inflates a new instance of BookKeywordBinding by inflating the layout resource.
     *
     * @param inflater LayoutInflater used to inflate the layout.
     * @param parent   Parent used for the layout parameters; the view is not attached to it.
     * @return A new BookKeywordBinding instance.
     */
    @NonNull
    public static BookKeywordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params. The caller must add the
        // view to a container itself.
        View rootView = inflater.inflate(R.layout.layout_book_keyword, parent, false);
        // Turns a null inflate result into an exception named "rootView" instead of storing null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's top element must be an AppCompatTextView; any other type throws
        // ClassCastException here.
        return new BookKeywordBinding((AppCompatTextView) rootView);
    }

}
