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
     * @param view       RecyclerView of the layout, kept as rvChoice.
     */
    public CommonChoiceListBinding(@NonNull CommonChoiceListView choiceList, @NonNull RecyclerView view) {
        this.choiceList = choiceList;
        this.rvChoice = view;
    }

    /** The list's RecyclerView (id rv_choice). */
    @NonNull
    public final RecyclerView rvChoice;

    /** Binds a CommonChoiceListView that already holds the layout_common_choice_list views. */
    @NonNull
    public static CommonChoiceListBinding bind(@NonNull View rootView) {
        RecyclerView rvChoice = rootView.findViewById(com.teltavik.book.base.R.id.rv_choice);
        if (rvChoice == null) {
            throw new NullPointerException("Missing required view with ID: rv_choice");
        }
        return new CommonChoiceListBinding((CommonChoiceListView) rootView, rvChoice);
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
