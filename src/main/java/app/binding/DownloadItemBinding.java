/*
 * Groups a ConstraintLayout root with a DownloadItemView and an AppCompatImageView status icon.
 * The constructor stores all three, and getRoot returns the ConstraintLayout rather than the
 * DownloadItemView, so callers that need the item view must read its field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.story.download.DownloadItemView;

import androidx.viewbinding.ViewBinding;

public final class DownloadItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DownloadItemView downloadItemView;

    @NonNull
    public final AppCompatImageView statusIcon;

    public DownloadItemBinding(@NonNull ConstraintLayout rootView,
                               @NonNull DownloadItemView downloadItemView, @NonNull AppCompatImageView statusIcon) {
        this.rootView = rootView;
        this.downloadItemView = downloadItemView;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
