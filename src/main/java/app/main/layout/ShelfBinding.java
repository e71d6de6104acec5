/*
 * Holds the views of a shelf screen under a ConstraintLayout root: two lists each with a title
 * text, a divider, and an empty-state layout with its text. Only a constructor is offered, so
 * callers gather the views themselves and pass them in its order; getRoot returns the root.
 */
package app.main.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ShelfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final AppCompatTextView firstTitle;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final AppCompatTextView secondTitle;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final AppCompatTextView emptyText;


    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    /**
     * firstList and secondList share a type, as do the three AppCompatTextView parameters, so
     * passing them in the wrong order still compiles and binds the wrong views.
     */
    public ShelfBinding(@NonNull ConstraintLayout rootView,@NonNull View divider,
                        @NonNull RecyclerView firstList, @NonNull AppCompatTextView firstTitle, @NonNull RecyclerView secondList, @NonNull AppCompatTextView secondTitle,
                        @NonNull ConstraintLayout emptyLayout,@NonNull AppCompatTextView emptyText){
        this.rootView = rootView;
        this.divider = divider;
        this.firstList = firstList;
        this.firstTitle = firstTitle;
        this.secondList = secondList;
        this.secondTitle = secondTitle;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }
}
