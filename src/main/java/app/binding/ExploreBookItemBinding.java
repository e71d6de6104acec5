/*
 * Holds the title, author and tag text views and the cover image of an item whose root is an
 * ExploreBookView. The constructor stores them, and getRoot returns that root for the caller to
 * attach.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.book.story.main.explore.delegate.ExploreBookView;

import androidx.viewbinding.ViewBinding;

public final class ExploreBookItemBinding implements ViewBinding {

    @NonNull
    public final ExploreBookView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatTextView authorText;

    @NonNull
    public final AppCompatTextView tagText;

    /**
     * The three AppCompatTextView arguments share a type, so their order (title, author, then tag
     * after the list view) is the only thing that matches each view to its field.
     */
    public ExploreBookItemBinding(@NonNull ExploreBookView rootView, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView coverImage,
                                  @NonNull AppCompatTextView authorText, @NonNull RecyclerView listRecyclerView, @NonNull AppCompatTextView tagText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
