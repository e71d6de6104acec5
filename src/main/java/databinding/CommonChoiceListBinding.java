package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.choicelist.CommonChoiceListView;

/**
 * Binding whose root is a CommonChoiceListView.
 */
public final class CommonChoiceListBinding implements ViewBinding {

    /**
     * CommonChoiceListView instance displayed in the layout.
     */
    @NonNull
    public final CommonChoiceListView choiceList;

    /**
     * Constructor for CommonChoiceListBinding.
     * Initializes the CommonChoiceListBinding with the provided CommonChoiceListView.
     *
     * @param choiceList The CommonChoiceListView instance used in the containing layout.
     * @param view       RecyclerView of the layout; not kept in a field.
     */
    public CommonChoiceListBinding(@NonNull CommonChoiceListView choiceList, @NonNull RecyclerView view) {
        // The RecyclerView parameter is accepted but not stored, so this binding gives no access
        // to it.
        this.choiceList = choiceList;
    }

    /**
     * Gets the root view of the inflated layout.
     *
     * @return The root view, which is the CommonChoiceListView itself.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns choiceList, the only stored view.
        return choiceList;
    }

}
