package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teltavik.book.base.ui.CommonTopBar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the top bar; the root is the CommonTopBar itself, not one of its inner
 * layouts.
 */
public final class TopBarBinding implements ViewBinding {
    @NonNull
    public final CommonTopBar topBar;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Parameters are stored in the order given, so callers must pass the views in this exact
     * order.
     */
    public TopBarBinding(@NonNull CommonTopBar topBar, @NonNull AppCompatImageView backIcon,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView shareIcon,
            @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.topBar = topBar;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.shareIcon = shareIcon;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return topBar;
    }
}
