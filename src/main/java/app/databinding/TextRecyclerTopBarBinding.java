/*
 * Holds a constraint root, two text views, a recycler view and a top bar, with no lookup code, so
 * the caller passes found views to the constructor. recyclerView is a plain RecyclerView rather
 * than the common list type the other list bindings use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonTopBar;

public final class TextRecyclerTopBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final CommonTopBar topBar;

    public TextRecyclerTopBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView actionText,
            @NonNull CommonTopBar topBar
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
