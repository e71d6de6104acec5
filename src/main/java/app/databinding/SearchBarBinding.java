/*
 * Holds a search screen's views: a constraint root, four text views, three inner constraint
 * layouts, an edit field, three icons and a top bar. Only a constructor is present, so whoever
 * creates the binding supplies all twelve children already found; getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.base.ui.CommonTopBar;

public final class SearchBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final ConstraintLayout clearContainer;

    @NonNull
    public final ConstraintLayout historyContainer;

    /**
     * The only editable view in the binding, where typed search text is read from.
     */
    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final CommonTopBar topBar;

    @NonNull
    public final AppCompatTextView resultTitleText;

    @NonNull
    public final AppCompatTextView resultCountText;

    /**
     * Many parameters share a type, so two views passed in swapped order would still compile; this
     * order alone decides which view each field holds.
     */
    public SearchBarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout searchContainer,
            @NonNull AppCompatTextView cancelText,
            @NonNull ConstraintLayout clearContainer,
            @NonNull ConstraintLayout historyContainer,
            @NonNull AppCompatEditText searchInput,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatImageView clearIcon,
            @NonNull CommonTopBar topBar,
            @NonNull AppCompatTextView resultTitleText,
            @NonNull AppCompatTextView resultCountText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.searchContainer = searchContainer;
        this.cancelText = cancelText;
        this.clearContainer = clearContainer;
        this.historyContainer = historyContainer;
        this.searchInput = searchInput;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.topBar = topBar;
        this.resultTitleText = resultTitleText;
        this.resultCountText = resultCountText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
