/*
 * Holds a search bar: a search icon, a clear icon and a text field under a ConstraintLayout root.
 * It has no inflate or bind method, so the views are found elsewhere and passed in. SearchBinding
 * nests it as its searchBar field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatEditText inputEdit;

    /**
     * The two icons share a type, so argument order alone decides which one becomes searchIcon and
     * which becomes clearIcon.
     */
    public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView searchIcon,
                            @NonNull AppCompatImageView clearIcon, @NonNull AppCompatEditText inputEdit) {
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.inputEdit = inputEdit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
