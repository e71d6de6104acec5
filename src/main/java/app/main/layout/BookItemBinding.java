package app.main.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one book cell: title, cover image and an update image.
 */
public final class BookItemBinding implements ViewBinding{
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final  AppCompatImageView coverView;

    @NonNull
    public final AppCompatImageView updateView;

    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    /**
     * coverView and updateView are both AppCompatImageView, so passing them in swapped order
     * compiles but binds the wrong images.
     */
    public BookItemBinding(@NonNull ConstraintLayout rootView,@NonNull AppCompatTextView titleView,
                           @NonNull  AppCompatImageView coverView,@NonNull AppCompatImageView updateView){
        this.rootView = rootView;
        this.titleView = titleView;
        this.coverView = coverView;
        this.updateView = updateView;
    }

}
