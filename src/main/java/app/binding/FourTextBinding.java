package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FourTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView bookCategoryTv;

    @NonNull
    public final AppCompatImageView bookCoverIv;

    @NonNull
    public final AppCompatTextView bookNameTv;

    @NonNull
    public final AppCompatTextView hotTv;

    /**
     * The icon comes first and the root layout last, unlike the field order. bookNameTv and
     * hotTv share a type, so passing them swapped compiles without error.
     */
    public FourTextBinding(@NonNull AppCompatImageView bookCoverIv, @NonNull AppCompatTextView bookCategoryTv, @NonNull AppCompatTextView bookNameTv,
                           @NonNull AppCompatTextView hotTv, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootLayout;
        this.bookCategoryTv = bookCategoryTv;
        this.bookCoverIv = bookCoverIv;
        this.bookNameTv = bookNameTv;
        this.hotTv = hotTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
