/*
 * Holds a book info item: a ConstraintLayout root and the BookInfoView inside it. inflate builds
 * the layout and passes it to bind, which requires the book_info_view child and a ConstraintLayout
 * root. The public constructor also allows building one from existing views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltavik.book.story.detail.view.BookInfoView;

/**
 * Pairs a ConstraintLayout root with a BookInfoView. getRoot returns the layout, and the
 * BookInfoView is reached through its field.
 */
public final class ItemBookInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BookInfoView bookInfoView;

    public ItemBookInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull BookInfoView bookInfoView) {
        this.rootLayout = rootLayout;
        this.bookInfoView = bookInfoView;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so the root gets its layout params, then attached by hand only
        // when asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(com.teltavik.book.story.R.layout.item_book_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookInfoBinding bind(@NonNull View rootView) {
        int id;
        // A missing book_info_view breaks out with id set to it, so the throw after the block
        // names that view.
        missingId:
        {
            id = com.teltavik.book.story.R.id.book_info_view;
            BookInfoView bookInfoView = ViewBindings.findChildViewById(rootView, id);
            if (bookInfoView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemBookInfoBinding((ConstraintLayout) rootView, bookInfoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
