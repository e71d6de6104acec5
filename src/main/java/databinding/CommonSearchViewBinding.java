package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.title.CommonSearchView;

/**
 * Binding whose root and only view is a CommonSearchView.
 */
public final class CommonSearchViewBinding implements ViewBinding {

    /**
     * CommonSearchView instance displayed in the layout.
     */
    @NonNull
    public final CommonSearchView searchView;

    /**
     * Constructor for CommonSearchViewBinding.
     * Initializes the CommonSearchViewBinding with the provided CommonSearchView.
     *
     * @param searchView The CommonSearchView instance used in the containing layout.
     */
    public CommonSearchViewBinding(@NonNull CommonSearchView searchView) {
        // The same object serves as both the field and the root.
        this.searchView = searchView;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root view, which is the CommonSearchView itself.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns searchView, the same object as the field.
        return searchView;
    }

}
