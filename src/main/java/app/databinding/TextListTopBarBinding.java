package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonRecyclerView;
import com.teltavik.book.base.ui.CommonTopBar;

/**
 * Like the list-and-bar binding, with a title text view added before the list.
 */
public final class TextListTopBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CommonTopBar topBar;

    /**
     * Order is root, title, list, bar; getRoot returns the first argument.
     */
    public TextListTopBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull CommonRecyclerView recyclerView,
            @NonNull CommonTopBar topBar
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
