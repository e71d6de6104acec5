/*
 * Holds the views of a book trailer page under a BookTrailerPageView root: two plain Views, an
 * image, six text views and a tag row. The constructor copies eleven references into public final
 * fields without any lookup, so every view must come from the caller. getRoot returns the
 * BookTrailerPageView, which callers attach to show the page.
 */
package detailbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.teltavik.book.reader.main.view.trailer.BookTrailerPageView;

import androidx.viewbinding.ViewBinding;

public final class TrailerBinding implements ViewBinding {
    @NonNull
    public final BookTrailerPageView trailerView;
    /**
     * viewOne and viewTwo are typed only as View, so the binding accepts any widget in those
     * places.
     */
    @NonNull
    public final View viewOne;
    @NonNull
    public final View viewTwo;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final LinearLayoutCompat tagLayout;
    @NonNull
    public final AppCompatTextView textSix;

    /**
     * Arguments bind by position, and the six AppCompatTextView parameters can be swapped without
     * a compile error.
     */
    public TrailerBinding(@NonNull BookTrailerPageView trailerView, @NonNull View viewOne,
            @NonNull View viewTwo, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive, @NonNull LinearLayoutCompat tagLayout,
            @NonNull AppCompatTextView textSix) {
        this.trailerView = trailerView;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.textOne = textOne;
        this.imageView = imageView;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.tagLayout = tagLayout;
        this.textSix = textSix;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return trailerView;
    }
}
