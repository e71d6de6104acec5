/*
 * Holds one download list row: a DownloadItemView root plus a container ConstraintLayout, a cover
 * icon, a status icon, a progress bar and three text views. There is no inflate or bind method, so
 * callers find each child and pass it to the constructor themselves. getRoot returns the
 * DownloadItemView.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltavik.book.story.download.DownloadItemView;

public final class DownloadItemBinding2 implements ViewBinding {
    @NonNull
    public final DownloadItemView rootView;

    @NonNull
    public final AppCompatImageView coverIcon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    /**
     * Each view is taken as a ready reference and stored unchanged. The two icons share a type, as
     * do the three text views, so argument order alone decides which field gets which view.
     */
    public DownloadItemBinding2(@NonNull DownloadItemView rootView, @NonNull AppCompatImageView coverIcon,
                                @NonNull ConstraintLayout container, @NonNull AppCompatImageView statusIcon,
                                @NonNull ProgressBar progressBar, @NonNull AppCompatTextView primaryText,
                                @NonNull AppCompatTextView secondaryText, @NonNull AppCompatTextView tertiaryText) {
        this.rootView = rootView;
        this.coverIcon = coverIcon;
        this.container = container;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
