package app.main.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.main.ContinueReadView;

/**
 * Binding whose root is itself a ContinueReadView, with title, progress text and cover exposed.
 */
public final class ContinueReadItemBinding implements ViewBinding{
    @NonNull
    public final ContinueReadView rootView;

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView progressView;


    @NonNull
    public final AppCompatImageView coverView;
    @Override
    @NonNull
    public final View getRoot(){return rootView;}

    // extView and progressExtView are not stored.
    public ContinueReadItemBinding(@NonNull ContinueReadView rootView, @NonNull AppCompatTextView titleView,
                                   @NonNull AppCompatImageView extView,@NonNull  AppCompatTextView progressExtView,
                                   @NonNull AppCompatImageView coverView, @NonNull AppCompatTextView progressView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.progressView = progressView;
        this.coverView = coverView;
    }

}
